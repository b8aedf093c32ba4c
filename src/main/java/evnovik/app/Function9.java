/*
 * Callback with result type R and eight further type parameters, adding no methods of its own.
 */
package evnovik.app;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Callback<R> {}

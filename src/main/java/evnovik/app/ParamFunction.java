/*
 * Adds no methods to Callback; only R reaches the supertype.
 */
package evnovik.app;

public interface ParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends Callback<R> {

}

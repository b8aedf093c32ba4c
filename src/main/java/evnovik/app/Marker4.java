/*
 * Declares an empty interface with no methods.
 */
package evnovik.app;

public interface Marker4 {}

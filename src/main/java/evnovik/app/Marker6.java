/*
 * An interface with no methods, so implementing it adds only a type.
 */
package evnovik.app;

public interface Marker6 {}

/*
 * An interface with no methods, used only as a type.
 */
package evnovik.app;

public interface Marker14 {}

/*
 * An empty interface with no methods, usable only as a type tag.
 */
package evnovik.app;

public interface Marker11 {}

/*
 * Empty interface: implementing it adds a type and no methods.
 */
package evnovik.app;

public interface GameMarker {}

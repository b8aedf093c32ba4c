/*
 * Empty marker interface, and implementing it adds no methods.
 */
package evnovik.app;

public interface ListenerMarker {
}

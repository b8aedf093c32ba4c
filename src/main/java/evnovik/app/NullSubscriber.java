/*
 * Final Marker10 implementation that has no state and no behaviour of its own.
 */
package evnovik.app;

public final class NullSubscriber implements Marker10 {
}

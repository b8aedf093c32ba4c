/*
 * Marker interface that declares no methods of its own at all.
 */
package evnovik.app;

public interface Marker12 {
}

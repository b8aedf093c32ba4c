/*
 * Final Marker implementation that declares no fields or methods of its own.
 */
package evnovik.app;

public final class PlaceholderMarker2
        implements Marker {
}

package evnovik.app;

/**
 * Adds nothing to Marker; used only as a type tag.
 */
public interface SessionMarker extends Marker {
}

package evnovik.app;

/**
 * Type tag of the buddy variables (BuddyVar).
 */
public interface SessionMarker {
}

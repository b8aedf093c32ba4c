package evnovik.app;

/**
 * An empty final class with no members.
 */
public final class EmptyMarker {
}

/*
 * Declares a final class that has no members at all.
 */
package evnovik.app;

public final class EmptyMarker  {}

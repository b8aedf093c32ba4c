/*
 * Empty final class with no members, usable only as a type or marker.
 */
package evnovik.app;

public final class PlaceholderMarker {}

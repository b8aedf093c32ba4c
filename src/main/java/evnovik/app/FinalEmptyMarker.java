/*
 * Final empty class with no members; it cannot be subclassed.
 */
package evnovik.app;

public final class FinalEmptyMarker {
}

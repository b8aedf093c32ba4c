/*
 * Empty class with no members, so instances hold no state.
 */
package evnovik.app;

public class EmptyMarker3 {
}

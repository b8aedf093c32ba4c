/*
 * Declares an empty final class with no members or behavior.
 */
package evnovik.app;

public final class EmptyHolder6 {
}

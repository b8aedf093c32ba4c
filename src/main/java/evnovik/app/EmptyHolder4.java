/*
 * Declares a final class with no members, state or behavior.
 */
package evnovik.app;

public final class EmptyHolder4 {
}

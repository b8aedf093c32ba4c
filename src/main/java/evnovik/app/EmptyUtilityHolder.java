/*
 * Declares another empty final class with no members at all.
 */
package evnovik.app;

public final class EmptyUtilityHolder {
}

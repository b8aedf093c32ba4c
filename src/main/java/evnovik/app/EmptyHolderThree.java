/*
 * Declares an empty final class that has no fields or methods.
 */
package evnovik.app;

public final class EmptyHolderThree {
}

/*
 * Final class with no members declared.
 */
package evnovik.app;

public final class EmptyStubs {
}

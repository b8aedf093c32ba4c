/*
 * Declares a final class with no members, so it holds no values.
 */
package evnovik.app;

public final class SupportConstants {
}

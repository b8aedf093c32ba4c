/*
 * An empty final class with no members; it declares no constants.
 */
package evnovik.app;

public final class AppConstants {
}

/*
 * A final class that declares no fields or methods.
 */
package evnovik.app;

public final class PlaceholderUtils {
}

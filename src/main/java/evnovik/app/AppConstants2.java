/*
 * Empty final class with no fields or methods.
 */
package evnovik.app;

public final class AppConstants2 {
}

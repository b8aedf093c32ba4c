/*
 * Declares an empty final class with no fields or methods.
 */
package evnovik.app;

public final class Constants6 {
}

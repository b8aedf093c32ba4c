/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package evnovik.app;

public final class Placeholder6 {
}

/*
 * A final class with no fields, methods or explicit constructor.
 */
package evnovik.app;

public final class Placeholder2 {
}

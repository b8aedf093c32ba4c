/*
 * Declares an empty final class with no declared fields or methods.
 */
package evnovik.app;

public final class ConstantsHolder2 {
}

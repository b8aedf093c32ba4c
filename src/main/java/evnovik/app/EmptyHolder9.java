/*
 * Declares an empty public class with no fields or methods.
 */
package evnovik.app;

public class EmptyHolder9 {
}

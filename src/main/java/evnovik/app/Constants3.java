/*
 * Declares an empty final class that holds no fields or methods.
 */
package evnovik.app;

public final class Constants3 {}

/*
 * Empty class with no fields or methods; it adds nothing beyond Object.
 */
package evnovik.app;

public class EmptyBase {}

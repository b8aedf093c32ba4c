/*
 * Empty class with no fields, methods or declared constructor.
 */
package evnovik.app;

public class Reserved {
}

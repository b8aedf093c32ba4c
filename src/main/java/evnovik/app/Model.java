/*
 * Declares an empty class with no fields or methods.
 */
package evnovik.app;

public class Model {
}

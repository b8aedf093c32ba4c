/*
 * A NullPointerException subtype that adds no fields or constructors of its own.
 */
package evnovik.app;

public class NullValueException extends NullPointerException {
}

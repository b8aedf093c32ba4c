/*
 * Declares no fields or methods; it provides only a class type.
 */
package evnovik.app;

public class Holder {
}

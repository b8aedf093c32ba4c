/*
 * A final class with no fields, constructors or methods.
 */
package evnovik.app;

public final class EmptyStub4 {
}

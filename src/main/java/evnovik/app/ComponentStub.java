/*
 * Empty public class with no fields, methods or declared constructors.
 */
package evnovik.app;

public class ComponentStub {
}

/*
 * Public class that declares no fields, constructors or methods at all.
 */
package evnovik.app;

public class Holder5  {
}

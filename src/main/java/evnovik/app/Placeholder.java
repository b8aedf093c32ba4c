/*
 * Final class that declares no fields, constructors or methods.
 */
package evnovik.app;

public final class Placeholder
{
}

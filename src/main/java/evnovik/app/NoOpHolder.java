/*
 * An empty final class with no members.
 */
package evnovik.app;

public final class NoOpHolder
{
}

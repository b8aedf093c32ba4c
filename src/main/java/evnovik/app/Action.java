/*
 * Callback whose single run method takes no arguments and returns nothing.
 */
package evnovik.app;

public abstract interface Action
{
  public abstract void run();
}

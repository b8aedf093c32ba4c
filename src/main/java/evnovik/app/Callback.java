/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package evnovik.app;

public interface Callback {
    void invoke();
}

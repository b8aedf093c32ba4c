/*
 * Returns a value of type T on each call to get.
 */
package evnovik.app;

public interface Supplier<T> {

    T get();
}

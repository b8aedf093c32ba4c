/*
 * Callback that takes two values of independent generic types and returns nothing.
 */
package evnovik.app;

public interface PairConsumer<T, U> {

    public void accept(T t, U u);
}

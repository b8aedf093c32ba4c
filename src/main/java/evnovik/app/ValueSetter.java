/*
 * Single-method callback that receives a value of type T.
 */
package evnovik.app;

public interface ValueSetter<T> {
    void setValue(T value);
}

package evnovik.app;

/**
 * Callback receiving a value together with its index.
 */
public interface ValueCallback<T> {
    void onValue(int index, T value);
}

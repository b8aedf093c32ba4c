package evnovik.app;

/**
 * Callback receiving a value together with its index (a picked menu item and its position).
 */
public interface ValueCallback<T> {
    void onItemClick(int index, T value);
}

package evnovik.app;

/**
 * Callback that reports an exception together with the source value of type T.
 */
public interface FutureCallback<T> {
    void onError(Exception error, T source);
}

package evnovik.app;

/**
 * Receives results, errors, events and runnables to post.
 */
public interface ResultDispatcher {
    void post(Runnable runnable);
    void deliverError(Object error);
    void deliverResult(Object result);
    void dispatch(Object event);
}

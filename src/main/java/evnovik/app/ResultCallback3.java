package evnovik.app;

/**
 * A result callback
 */
public interface ResultCallback3 {

     /**
     * Called when the result is available
     *
     * @param result the result
     */
    void onResult(final EventContext result);
}

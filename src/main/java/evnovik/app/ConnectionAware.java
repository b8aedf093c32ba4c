package evnovik.app;

/**
 * A screen that needs the server connection; it keeps the connection alive while started.
 */
public interface ConnectionAware extends KeepAliveScreen {
    boolean isConnectionRequired();

    @Override
    default boolean needsKeepAlive() {
        // A screen that does not require the connection does not keep it alive.
        return isConnectionRequired();
    }
}

package evnovik.app;

/**
 * A screen that keeps the server connection alive while it is started.
 */
public interface KeepAliveScreen {
    /**
     * true keeps the connection alive while the screen is started.
     */
    boolean needsKeepAlive();
}

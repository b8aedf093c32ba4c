package evnovik.app;

/** Told when the app stops and starts needing the connection. */
public interface IdleListener {
    /**
     * markIdle when the connection is no longer needed; markActive once it is again.
     */
    void markIdle();

    void markActive();
}

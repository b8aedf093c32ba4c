package evnovik.app;

/** Told after the router has handled each event of the client. */
public interface EventCallback {
    /**
     * Takes no argument and says only that one event was handled.
     */
    void onEventReceived();
}

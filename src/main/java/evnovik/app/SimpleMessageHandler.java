package evnovik.app;

/**
 * The game server's messages of type 6, which ask nothing of the screen: kept as the last one seen.
 */
public class SimpleMessageHandler extends NoOpListener {
    public Device last;

    @Override
    public void onDeviceConnected(Device message) {
        // Each message replaces the one before; nothing is queued.
        last = message;
    }
}

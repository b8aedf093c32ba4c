package evnovik.app;

/**
 * Shows the game server's messages of type 3.
 */
public class RoomMessageHandler2 extends PagerBase {
    public RoomMessageHandler2(ServiceRegistry services) {
        // Passes type 3 to PagerBase, which does the rest.
        super(services, 3);
    }
}

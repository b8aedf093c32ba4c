package evnovik.app;

/**
 * Shows the game server's messages of type 4.
 */
public class PlayerMessageHandler extends PagerBase {
    public PlayerMessageHandler(ServiceRegistry services) {
        // The type number ties this handler to the server's messages of type 4.
        super(services, 4);
    }
}

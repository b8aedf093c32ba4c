package evnovik.app;

/**
 * Shows the game server's messages of type 7.
 */
public class GameMessageHandler extends PagerBase {
    public GameMessageHandler(ServiceRegistry services) {
        // This pager shows only the messages of type 7.
        super(services, 7);
    }
}

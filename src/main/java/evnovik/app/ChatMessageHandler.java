package evnovik.app;

/**
 * Shows the game server's messages of type 8.
 */
public class ChatMessageHandler extends PagerBase {
    public ChatMessageHandler(FragmentManager2 services) {
        super(services, 8);
    }
}

package evnovik.app;

/**
 * Shows the game server's messages of type 8.
 */
public class ChatMessageHandler extends PagerBase {
    public ChatMessageHandler(ServiceRegistry services) {
        // Type 8 must match the message type named in the class comment.
        super(services, 8);
    }
}

package evnovik.app;

/**
 * A message of a chat arrived or was sent.
 */
public class NewMessageEvent {
    public final BuddyMessage message;

    public NewMessageEvent(BuddyMessage message) {
        this.message = message;
    }

    public BuddyMessage getMessage() {
        return message;
    }
}

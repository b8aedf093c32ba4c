package evnovik.app;

/**
 * A chat message arrived, or the server took one the user sent.
 */
public class NewMessageEvent {
    /**
     * Used both for incoming messages and for the server taking one the user sent.
     */
    public final BuddyMessage message;

    public NewMessageEvent(BuddyMessage message) {
        this.message = message;
    }

    public BuddyMessage getMessage() {
        return message;
    }
}

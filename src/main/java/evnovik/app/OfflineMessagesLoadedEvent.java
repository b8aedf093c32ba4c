package evnovik.app;

import java.util.List;

/**
 * The messages that came while the user was away arrived with the login.
 */
public class OfflineMessagesLoadedEvent {
    /**
     * Held as given: the list is neither copied nor checked for null.
     */
    public final List<BuddyMessage> messages;

    public OfflineMessagesLoadedEvent(List<BuddyMessage> messages) {
        this.messages = messages;
    }

    public List<BuddyMessage> getMessages() {
        return messages;
    }
}

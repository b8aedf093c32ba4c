package evnovik.app;

import java.util.List;

/**
 * A chat's stored messages: loading a page of them (they come as a MessagesLoadedEvent), and those
 * after a message.
 */
public interface MessageHistory {
    void load(Buddy buddy, int offset, int count);

    List<BuddyMessage> getMessagesSince(Buddy buddy, Long id);
}

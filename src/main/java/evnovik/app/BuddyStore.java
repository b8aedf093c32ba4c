package evnovik.app;

import java.util.Date;
import java.util.List;

/**
 * The chats with buddies: sending, replying, editing and deleting messages, what is seen, typing, and
 * the history kept on the device.
 */
public interface BuddyStore {
    List<BuddyMessage> getHistory(Buddy buddy, Date date);

    int getTotalCount();

    MediaSender getHandler();

    void loadMessages(Buddy buddy, long beforeId, int limit);

    void markSeen(Buddy buddy, long id);

    void markAllRead(Buddy buddy);

    void sendTyping(Buddy buddy);

    void notifyOffline(Buddy buddy);

    void editMessage(Buddy buddy, long messageId, String message);

    /**
     * Takes a name rather than a Buddy, so the chat of someone no longer on the list can still be
     * cleared.
     */
    void clearHistory(String name);

    void sendMessage(Buddy buddy, String message);

    void sendReply(Buddy buddy, Long reply2, String message);

    void deleteMessages(Buddy buddy, List<Long> ids, boolean remote);
}

package evnovik.app;

import java.util.List;

/**
 * The chat with a buddy: sending, answering, editing and deleting messages, reading and seeing them,
 * typing, loading older ones and clearing the history.
 */
public interface MessageManager {
    void sendMessage(Buddy buddy, String text);

    void sendReply(Buddy buddy, Long replyTo, String text);

    void editMessage(Buddy buddy, Long id, String text);

    void deleteMessages(Buddy buddy, List<Long> ids, boolean forBoth);

    void markAllRead(Buddy buddy);

    void markSeen(Buddy buddy, Long id);

    void sendTyping(Buddy buddy);

    void loadMessages(Buddy buddy, Long before, int count);

    void clearHistory(String buddyName);
}

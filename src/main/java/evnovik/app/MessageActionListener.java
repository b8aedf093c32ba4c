package evnovik.app;

import java.util.List;

/**
 * What the user does to the messages of a chat: answer, edit or delete one, delete several, see one,
 * and ask for older ones.
 */
public interface MessageActionListener {
    void onReply(BuddyMessage message);

    void onEdit(BuddyMessage message);

    void onDelete(BuddyMessage message);

    /**
     * Takes ids alone, unlike the single-message calls that pass the whole message.
     */
    void onDeleteMessages(List<Long> messageIds);

    void onMessageSeen(BuddyMessage message);

    void onLoadMore();
}

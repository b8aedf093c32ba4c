package evnovik.app;

import java.util.List;

/**
 * Messages of a chat were deleted.
 */
public class DeleteMessagesEvent {
    public final String username;
    /**
     * Ids of the deleted messages in that chat; the list is kept as passed.
     */
    public final List<Long> messageIds;

    public DeleteMessagesEvent(String username, List<Long> messageIds) {
        this.username = username;
        this.messageIds = messageIds;
    }

    public String getUsername() {
        return username;
    }

    public List<Long> getMessageIds() {
        return messageIds;
    }
}

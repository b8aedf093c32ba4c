package evnovik.app;

/**
 * The user's messages to a buddy, up to one, were delivered or seen (username: the buddy).
 */
public class MessageStatusEvent {
    public final String username;
    /**
     * Boxed, so it may be null.
     */
    public final Long messageId;
    public final MessageState status;

    public MessageStatusEvent(String username, Long messageId, MessageState status) {
        this.username = username;
        this.messageId = messageId;
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public Long getMessageId() {
        return messageId;
    }

    public MessageState getStatus() {
        return status;
    }
}

package evnovik.app;

/**
 * A message of a chat was edited.
 */
public class EditMessageEvent {
    public final String username;
    /**
     * This is a boxed Long that may be null. Compare it with equals, not ==.
     */
    public final Long messageId;
    public final String content;

    public EditMessageEvent(String username, Long messageId, String content) {
        this.username = username;
        this.messageId = messageId;
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }
}

package evnovik.app;

/**
 * A chat was emptied.
 */
public class DeleteAllMessagesEvent {
    /**
     * The chat is identified by this username.
     */
    public final String username;

    public DeleteAllMessagesEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}

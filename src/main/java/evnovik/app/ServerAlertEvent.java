package evnovik.app;

/**
 * A message from the server to show the user.
 */
public class ServerAlertEvent {
    public final String title;
    public final String message;

    /**
     * Both texts are stored as given; nothing here checks them for null or empty.
     */
    public ServerAlertEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}

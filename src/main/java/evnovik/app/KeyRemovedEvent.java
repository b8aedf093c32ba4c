package evnovik.app;

/** A key left the user's settings on the server (a user is no longer blocked). */
public class KeyRemovedEvent {
    /**
     * The same string the settings map holds as both key and value.
     */
    public final String key;

    public KeyRemovedEvent(String key) {
        this.key = key;
    }
}

package evnovik.app;

/**
 * A buddy request arrived or was sent.
 */
public class NewBuddyRequestEvent {
    public final Buddy request;

    public NewBuddyRequestEvent(Buddy request) {
        this.request = request;
    }

    public Buddy getRequest() {
        return request;
    }
}

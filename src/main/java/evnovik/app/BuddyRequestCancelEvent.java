package evnovik.app;

/**
 * A buddy request was withdrawn.
 */
public class BuddyRequestCancelEvent {
    public final Buddy request;

    public BuddyRequestCancelEvent(Buddy request) {
        this.request = request;
    }

    public Buddy getRequest() {
        return request;
    }
}

package evnovik.app;

/**
 * A buddy request was closed: accepted, refused or taken back.
 */
public class BuddyRequestCancelEvent {
    /**
     * A request is a Buddy, just as BuddyListHandler builds them.
     */
    public final Buddy request;

    public BuddyRequestCancelEvent(Buddy request) {
        this.request = request;
    }

    public Buddy getRequest() {
        return request;
    }
}

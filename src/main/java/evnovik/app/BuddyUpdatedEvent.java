package evnovik.app;

/**
 * A buddy's presence or details changed.
 */
public class BuddyUpdatedEvent {
    /**
     * From BuddyUpdateHandler it is the list's own Buddy, changed in place.
     */
    public final Buddy buddy;

    public BuddyUpdatedEvent(Buddy buddy) {
        this.buddy = buddy;
    }

    public Buddy getBuddy() {
        return buddy;
    }
}

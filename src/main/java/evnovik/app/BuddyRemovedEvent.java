package evnovik.app;

/**
 * A buddy left the user's list (removed by either side, or blocked).
 */
public class BuddyRemovedEvent {
    /**
     * Sent by BuddyRemoveHandler after the buddy has left owner.buddies.
     */
    public final Buddy buddy;

    public BuddyRemovedEvent(Buddy buddy) {
        this.buddy = buddy;
    }

    public Buddy getBuddy() {
        return buddy;
    }
}

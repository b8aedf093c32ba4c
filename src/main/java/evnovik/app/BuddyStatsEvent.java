package evnovik.app;

/**
 * A buddy's chat counts changed (last message, unread).
 */
public class BuddyStatsEvent {
    public final Buddy buddy;

    public BuddyStatsEvent(Buddy buddy) {
        this.buddy = buddy;
    }

    public Buddy getBuddy() {
        return buddy;
    }
}

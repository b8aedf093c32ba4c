package evnovik.app;

/**
 * A buddy's chat at a glance changed (last message, unread count).
 */
public class BuddyStatsEvent {
    /**
     * His chat at a glance is kept in buddy.stats.
     */
    public final Buddy buddy;

    public BuddyStatsEvent(Buddy buddy) {
        this.buddy = buddy;
    }

    public Buddy getBuddy() {
        return buddy;
    }
}

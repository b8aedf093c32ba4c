package evnovik.app;

/**
 * A buddy started (flagged) or stopped typing.
 */
public class FlaggedRequest extends BuddyUpdatedEvent {
    public boolean enabled;

    public FlaggedRequest(Buddy buddy, boolean enabled) {
        super(buddy);
        this.enabled = enabled;
    }

    public boolean isFlagged() {
        return this.enabled;
    }
}

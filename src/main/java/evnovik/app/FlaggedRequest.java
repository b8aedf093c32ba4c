package evnovik.app;

/**
 * Buddy update event carrying an on/off flag.
 */
public class FlaggedRequest extends BuddyUpdatedEvent {
    public boolean enabled;

    public FlaggedRequest(Buddy buddy, boolean enabled) {
        super(buddy);
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}

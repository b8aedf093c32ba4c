package evnovik.app;

/**
 * A buddy came or went, or his variables changed (buddyOnlineStateChange, buddyVariablesUpdate); the
 * user's own changes are not shown here.
 */
public class BuddyUpdateHandler extends BaseHandler<BuddyList> {
    public BuddyUpdateHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventContext event) {
        // Comparing with Boolean.TRUE counts a missing or null flag as someone else.
        if (Boolean.TRUE.equals(event.getParams().get("isItMe"))) return;
        BuddyRecord record = (BuddyRecord) event.getParams().get("buddy");
        Buddy buddy = owner.findBuddy(record.getName());
        // Only buddies on the list are updated; those not shown, such as blocked ones, are
        // skipped.
        if (buddy == null) return;
        BuddyFactory.update(buddy, record);
        dispatch(new BuddyUpdatedEvent(buddy));
    }
}

package evnovik.app;

/**
 * The server unblocked a user for the user (29, 36): a buddy unblocked is shown again; one who is no buddy left
 * the list before (buddyRemove) and is a stranger again.
 */
public class BuddyUnblockHandler extends BaseHandler<BuddyList> {
    public BuddyUnblockHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        BuddyRecord record = owner.getSession().getBuddyRegistry().getItem(params.getString("buddy"));
        // A user the registry does not know is no buddy; the screens are only told about him
        // again.
        if (record == null) {
            dispatch(new BuddyUpdatedEvent(owner.getBuddy(params.getString("buddy"))));
            return;
        }
        // The record's blocked flag is cleared on the device.
        record.setBlocked(false);
        // A buddy who is already shown gets no second entry and no event.
        if (owner.findBuddy(record.getName()) != null) return;
        Buddy buddy = BuddyFactory.fromRecord(record, owner.getBuddyMap());
        owner.buddies.add(buddy);
        dispatch(new BuddyAddedEvent(buddy));
    }
}

package evnovik.app;

/**
 * A user became the user's buddy (buddyAdd): he is shown unless blocked.
 */
public class BuddyAddHandler extends BaseHandler<BuddyList> {
    public BuddyAddHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventContext event) {
        BuddyRecord record = (BuddyRecord) event.getParams().get("buddy");
        // Blocked users and users already listed are skipped, so the list never holds the same
        // user twice.
        if (record.isBlocked() || owner.findBuddy(record.getName()) != null) return;
        Buddy buddy = BuddyFactory.fromRecord(record, owner.getBuddyMap());
        owner.buddies.add(buddy);
        dispatch(new BuddyAddedEvent(buddy));
    }
}

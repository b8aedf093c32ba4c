package evnovik.app;

/**
 * A buddy left the user's list (buddyRemove).
 */
public class BuddyRemoveHandler extends BaseHandler<BuddyList> {
    public BuddyRemoveHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventContext event) {
        // A name not on the list is ignored, and no event is sent.
        Buddy buddy = owner.findBuddy(((BuddyRecord) event.getParams().get("buddy")).getName());
        if (buddy == null) return;
        owner.buddies.remove(buddy);
        dispatch(new BuddyRemovedEvent(buddy));
    }
}

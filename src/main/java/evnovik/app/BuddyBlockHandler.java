package evnovik.app;

/**
 * The server blocked a user for the user (29, 35): a buddy blocked is no more shown.
 */
public class BuddyBlockHandler extends BaseHandler<BuddyList> {
    public BuddyBlockHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        String name = params.getString("buddy");
        BuddyRecord record = owner.getSession().getBuddyRegistry().getItem(name);
        // The session's record is marked blocked even when the user isn't on the shown list.
        if (record != null) record.setBlocked(true);
        Buddy buddy = owner.findBuddy(name);
        // A user who wasn't listed gets no removal event.
        if (buddy == null) return;
        owner.buddies.remove(buddy);
        dispatch(new BuddyRemovedEvent(buddy));
    }
}

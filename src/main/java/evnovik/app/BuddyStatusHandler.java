package evnovik.app;

/**
 * A buddy started or stopped typing to the user (30, 38): {buddy, status}.
 */
public class BuddyStatusHandler extends BaseHandler<BuddyManager> {
    public BuddyStatusHandler(BuddyManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // Built with fromName, so a stranger or the official buddy typing is also reported.
        dispatch(new FlaggedRequest(BuddyFactory.fromName(owner.getSettings(), params.getString("buddy")), params.getBoolean("status")));
    }
}

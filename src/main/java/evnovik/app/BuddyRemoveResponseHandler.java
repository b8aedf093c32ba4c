package evnovik.app;

/**
 * The server removed the buddy the user asked to remove (29, 33): the chat with him goes too.
 */
public class BuddyRemoveResponseHandler extends BaseHandler<BuddyList> {
    public BuddyRemoveResponseHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // Only the chat kept on the device is cleared; the list itself stays untouched.
        owner.getMessageManager().clearHistory(params.getString("buddy"));
    }
}

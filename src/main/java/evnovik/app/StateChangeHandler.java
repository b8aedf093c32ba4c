package evnovik.app;

/**
 * A buddy request opened (state 0) or closed (accepted, refused or taken back), either side (29, 32).
 */
public class StateChangeHandler extends BaseHandler<BuddyList> {
    public StateChangeHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // Built on the calling thread; only the list change waits for the main thread.
        Buddy request = ChatEntryMapper.fromMessage(params, owner);
        // The list changes on the main thread with the news of it, so a screen that loads the list hears of each change once.
        dispatcher.post(() -> {
            // Removed first, so a request equal to one already listed is not listed twice, and a
            // closing state drops it.
            owner.requests.remove(request);
            if (params.getInt("state") == 0) {
                owner.requests.add(request);
                dispatch(new ItemHolder(request));
            } else {
                dispatch(new BuddyRequestCancelEvent(request));
            }
        });
    }
}

package evnovik.app;

/**
 * Handles session messages for a SessionChannel.
 */
public class SessionHandler extends BaseHandler<SessionChannel> {

    public SessionHandler(SessionChannel channel) {
        super(channel);
    }

    @Override
    public void onMessage(String cmd, ResponseMap data) {
        // Every message yields the same event; cmd and data are ignored.
        dispatch(new SessionEvent());
    }

}

package evnovik.app;

/**
 * Handles the session messages of the VIP channel.
 */
public class SessionHandler extends BaseHandler<VipUserManager> {

    public SessionHandler(VipUserManager channel) {
        super(channel);
    }

    @Override
    public void onResponse(String cmd, ResponseMap data) {
        // Every message yields the same event; cmd and data are ignored.
        dispatch(new SessionEvent());
    }

}

package evnovik.app;

/**
 * Turns a name response into a NameUpdate dispatch; the motd argument is ignored.
 */
public class NameResponseHandler extends BaseHandler<ApiSession> {
    public NameResponseHandler(ApiSession session) {
        super(session);
    }

    @Override
    public void onNameResponse(String motd, ResponseMap message) {
        dispatch(new NameUpdate(message.getString("name")));
    }
}

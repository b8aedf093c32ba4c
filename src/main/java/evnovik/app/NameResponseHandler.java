/*
 * Turns a response into a NameUpdate built from its "name" string and "result" int and dispatches
 * it; the motd argument plays no part.
 */
package evnovik.app;

public class NameResponseHandler extends BaseHandler<GameClient> {
    public NameResponseHandler(GameClient session) {
        super(session);
    }

    @Override
    public void onResponse(String motd, ResponseMap message) {
        dispatch(new NameUpdate(message.getString("name"), message.getInt("result")));
    }
}

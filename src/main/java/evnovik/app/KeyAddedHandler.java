package evnovik.app;

/**
 * The server added a key to the user's settings ("51.25" {un}): the user blocked someone.
 */
public class KeyAddedHandler extends BaseHandler<RemoteSettings> {
    public KeyAddedHandler(RemoteSettings settings) {
        super(settings);
    }

    @Override
    public void onResponse(String action, ResponseMap response) {
        // The key is stored as its own value, the same way KeyListHandler stores its keys.
        owner.getValues().put(response.getString("un"), response.getString("un"));
    }
}

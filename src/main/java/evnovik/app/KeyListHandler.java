package evnovik.app;

/**
 * The server sent the whole list of the user's settings keys ("51.32" {lst}).
 */
public class KeyListHandler extends BaseHandler<RemoteSettings> {
    public KeyListHandler(RemoteSettings settings) {
        super(settings);
    }

    @Override
    public void onResponse(String action, ResponseMap response) {
        // The map is cleared first, so keys the server no longer lists are dropped.
        owner.getValues().clear();
        for (String key : response.getStringList("lst")) owner.getValues().put(key, key);
    }
}

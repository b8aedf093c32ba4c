/*
 * Reads the list of keys under "lst", deletes them from the owner's values map and then dispatches
 * one KeyRemovedEvent for each listed key.
 */
package evnovik.app;

import java.util.Collection;

public class KeyRemovalHandler extends BaseHandler<RemoteSettings> {


    public KeyRemovalHandler(RemoteSettings settings) {
        super(settings);
    }

    @Override
    public void onResponse(String action, ResponseMap response) {

        Collection<String> keys = response.getStringList("lst");

        // Removing through the keySet view deletes the matching map entries; a key that appears
        // twice in the list is still dispatched twice.
        owner.getValues().keySet().removeAll(keys);

        for (String key : keys) {
            dispatch(new KeyRemovedEvent(key));
        }
    }
}

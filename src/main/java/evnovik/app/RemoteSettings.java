/*
 * Key-value settings kept in a local map and changed through server extension requests. The
 * constructor registers handlers for commands 25, 26 and 32 on group 51. removeKey sends 51.25
 * with the key as un, and sendList sends 51.26 with the keys as lst. hasKey checks only the local
 * map.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteSettings extends ChannelBase implements SettingsService {
	
    public Map<String, String> values = new HashMap<String, String>();
    
	public RemoteSettings(SmartFox accountService, Config config, ResultDispatcher dispatcher) {
		super(accountService, config, dispatcher);
		config.register("51", "25", new KeyAddedHandler(this)).register("51", "26", new KeyRemovalHandler(this)).register("51", "32", new KeyListHandler(this));
	}
	
    @Override
    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

	@Override
	public void sendList(List<String> keys) {
        Params p = new Params();
        p.putStringList("lst", keys);
        account.send(new ExtensionRequest("51.26", p));
    }

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public void removeKey(String key) {
		Params p = new Params();
		p.putString("un", key);
		account.send(new ExtensionRequest("51.25", p));
	}

	/**
	 * Returns a copy, unlike getValues, which hands out the live map.
	 */
	@Override
	public Map<String, String> snapshot() {
        return new HashMap<>(values);
	}
}

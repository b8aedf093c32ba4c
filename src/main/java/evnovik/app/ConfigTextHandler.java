package evnovik.app;

/**
 * "cfg" {NAME: TEXT}: texts the server gives the app to show (image_terms), kept in the settings for
 * AppHelper.getConfigText.
 */
public class ConfigTextHandler extends BaseHandler<SettingsStore> {
    public ConfigTextHandler(SettingsStore settings) {
        super(settings);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // Each key is stored as "config_" plus its name, and a repeated key overwrites the old
        // text.
        for (String key : params.keys()) owner.putString("config_" + key, params.getString(key));
    }
}

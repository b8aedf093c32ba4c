/*
 * Loads a sound once at construction and plays that loaded id each time publish is called.
 */
package evnovik.app;

import android.content.Context;

public class SettingsPublisher extends ContextComponent implements Publisher {
    public final int cachedId;

    public SettingsPublisher(Context context, SoundService model) {
        super(context, model);
        this.cachedId = model.load(AppResources.settingsId);
    }

    @Override
    public void publish() {
        target.play(cachedId);
    }
}

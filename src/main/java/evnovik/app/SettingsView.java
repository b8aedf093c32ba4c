/*
 * An icon-and-label view preset with the settings drawable and the settings string.
 */
package evnovik.app;

import android.content.Context;

public class SettingsView extends IconLabelView {

    public SettingsView(Context context) {
        super(context, DrawableIds.settings, MafiaStringIds.settings);
    }
}

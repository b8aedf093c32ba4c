/*
 * Settings page whose layout and title come from the base activity's two resource hooks.
 */
package ir.evnovik.client.android.settings;

import evnovik.app.BasePageActivity;
import evnovik.app.R;

public class SettingsActivity extends BasePageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public int getTitleId() {
        return R.string.settings_title;
    }
}

/*
 * Shows the about page, with title and layout ids handed to the base activity, then fills the
 * version view by formatting a fixed string into the about_version template.
 */
package ir.evnovik.client.android.about;

import android.os.Bundle;
import android.widget.TextView;

import evnovik.app.BasePageActivity;
import evnovik.app.R;

public class AboutActivity extends BasePageActivity {
    @Override
    public int getTitleId() {
        return R.string.about_evnovik;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skip view setup when the base onCreate has already finished the activity.
        if (isFinishing()) return;
        TextView version = findViewById(R.id.version);
        version.setText(String.format(getString(R.string.about_version), "2.14.62"));
    }
}

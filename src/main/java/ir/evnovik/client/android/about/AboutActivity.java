package ir.evnovik.client.android.about;

import android.os.Bundle;
import android.widget.TextView;

import evnovik.v2.app.BaseActivity;
import evnovik.v2.app.R;

public class AboutActivity extends BaseActivity {
    @Override
    protected int getTitleResId() {
        return R.string.about_evnovik;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView version = findViewById(R.id.version);
        // The version string is passed as the single format argument, so about_version must hold
        // exactly one placeholder for it.
        version.setText(String.format(getString(R.string.about_version), "2.14.62"));
    }
}

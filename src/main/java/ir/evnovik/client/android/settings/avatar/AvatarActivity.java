package ir.evnovik.client.android.settings.avatar;

import android.os.Bundle;

import evnovik.app.AvatarFragment;
import evnovik.app.AvatarWarningFragment;
import evnovik.app.BasePageActivity;
import evnovik.app.R;

/**
 * The user's avatar: the server's image terms first, then picking, cropping and uploading an image.
 */
public class AvatarActivity extends BasePageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar;
    }

    @Override
    public int getTitleId() {
        return R.string.avatar_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is added if the activity is already finishing after the base onCreate.
        if (isFinishing()) return;
        // First creation only; after recreation the fragment manager restores whichever page was
        // shown.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new AvatarWarningFragment(), "avatar-terms").commit();
    }

    /**
     * Replaces the terms page off the back stack, so back leaves the activity, not the terms.
     */
    public void onTermsAccepted() {
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new AvatarFragment(), "avatar-main").commit();
    }
}

package ir.evnovik.client.android.settings.avatar;

import android.os.Bundle;

import evnovik.app.AvatarFragment;
import evnovik.app.BasePageActivity;
import evnovik.app.R;

/**
 * The page where the user changes his avatar; its fragment is found by the tag "avatar-main".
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
        if (isFinishing() || savedInstanceState != null) return;
        getSupportFragmentManager().m().q(R.id.contentFrame, new AvatarFragment(), "avatar-main").h();
    }
}

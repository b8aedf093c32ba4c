package ir.evnovik.client.android.settings.nickname;

import android.os.Bundle;

import evnovik.app.BasePageActivity;
import evnovik.app.ChangeNicknameFragment;
import evnovik.app.NicknameResultFragment;
import evnovik.app.R;

/**
 * Changes the user's nickname: the nickname page, then the result page once the server took it.
 */
public class ChangeNicknameActivity extends BasePageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public int getTitleId() {
        return R.string.change_nickname_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        // First creation only; after recreation the restored page stays.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new ChangeNicknameFragment(), "nickname-main").commit();
    }

    /**
     * The nickname goes unused here. The result page is swapped in off the back stack, so back
     * leaves the activity.
     */
    public void onNicknameAccepted(String nickname) {
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new NicknameResultFragment(), "nickname-result").commit();
    }

    public void onResultConfirmed() {
        finish();
    }
}

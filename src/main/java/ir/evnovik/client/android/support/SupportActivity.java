package ir.evnovik.client.android.support;

import android.content.Intent;
import android.os.Bundle;

import ir.evnovik.client.android.buddy.message.MessageActivity;

import evnovik.app.BasePageActivity;
import evnovik.app.R;
import evnovik.app.SupportMessageFragment;

/**
 * Contact us: a message to the support team, written here; the team's answers, and the messages sent,
 * stand in the official chat of the buddy list (the buddy "0"), which opens once a message is sent.
 */
public class SupportActivity extends BasePageActivity {
    /**
     * The buddy name of the official chat, used both to send the message and to open the chat.
     */
    public static final String SUPPORT_BUDDY = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_support;
    }

    @Override
    public int getTitleId() {
        return R.string.nav_contact_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new SupportMessageFragment()).commit();
    }

    /** Who the message goes to. */
    public String getSubject() {
        return getString(R.string.buddy_evnovik_official);
    }

    public void sendMessage(String text) {
        // Sent as a buddy message to SUPPORT_BUDDY, so it stands in that chat like any other.
        client.getBuddyManager().getMessageManager().sendMessage(client.getBuddyManager().getBuddy(SUPPORT_BUDDY), text);
        startActivity(new Intent(this, MessageActivity.class).putExtra("buddyName", SUPPORT_BUDDY));
        // This page finishes, so back from the chat does not return to it.
        finish();
    }
}

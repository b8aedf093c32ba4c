package ir.evnovik.client.android.support;

import android.os.Bundle;

import ir.evnovik.client.android.buddy.message.MessageActivity;

/**
 * Contact us: the chat with the support team, which the buddy list keeps as the buddy named "0".
 */
public class SupportActivity extends MessageActivity {
    public static final String SUPPORT_BUDDY = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("buddyName", SUPPORT_BUDDY);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Shows the buddy list terms and, when the user accepts them, records the acceptance in the
 * session. It then opens the buddy list and closes itself.
 */
package ir.evnovik.client.android.buddy.terms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.evnovik.client.android.buddy.list.BuddyListActivity;

import evnovik.app.AppHelper;
import evnovik.app.BasePageActivity;
import evnovik.app.R;

public class BuddyListTermsActivity extends BasePageActivity {

    private void setupViews() {
        final TextView termsText = findViewById(R.id.terms);
        if (termsText != null) {
            // The text is looked up by the key "buddies_terms" through AppHelper rather than
            // through a generated resource id.
            termsText.setText(AppHelper.getString(this, "buddies_terms"));
        }

        final View accept = findViewById(R.id.accept);
        if (accept != null) {
            accept.setOnClickListener(this::onAcceptClicked);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buddy_list_terms;
    }

    @Override
    public int getTitleId() {
        return R.string.buddy_list_terms_title;
    }

    public final void onAcceptClicked(View view) {
        AppHelper.getSession(this).acceptTerms();
        startActivity(new Intent(BuddyListTermsActivity.this, BuddyListActivity.class));
        // Finishing removes the terms screen from the back stack, so going back from the buddy
        // list does not show the terms again.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setupViews();
    }
}

package ir.evnovik.client.android.settings.blacklist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.BasePageActivity;
import evnovik.app.Buddy;
import evnovik.app.BuddyAddedEvent;
import evnovik.app.BuddyUpdatedEvent;
import evnovik.app.R;
import org.greenrobot.eventbus.Subscribe;

/**
 * The users the user blocked, each with a button that unblocks him.
 */
public class BlacklistActivity extends BasePageActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public int getTitleId() {
        return R.string.blacklist_title;
    }

    /**
     * Rebuilt on resume as well, catching changes made while the page was hidden.
     */
    @Override
    public void refreshOnResume() {
        showBlocked();
    }

    public void showBlocked() {
        LinearLayout list = findViewById(R.id.list);
        // Rebuilt from scratch each time, so an unblocked user drops out once the server's event
        // arrives.
        list.removeAllViews();
        for (Buddy buddy : services.getBlockService().getAllBuddies()) {
            // The block service lists every buddy; only ignored ones are shown.
            if (!buddy.isIgnored()) continue;
            View row = getLayoutInflater().inflate(R.layout.lst_blacklist, list, false);
            ((TextView) row.findViewById(R.id.title)).setText(buddy.getDisplayName());
            Button unblock = row.findViewById(R.id.unblock);
            unblock.setOnClickListener(v -> {
                // Disabled at once so repeated taps send one request; the row goes away when the
                // list is rebuilt.
                unblock.setEnabled(false);
                services.getBlockService().unblockBuddy(buddy.getName());
            });
            list.addView(row);
        }
    }

    /** The server unblocked a user: he is a buddy again. */
    @Subscribe
    public void onUnblocked(BuddyAddedEvent event) {
        showBlocked();
    }

    /** The server unblocked a user who is no buddy: he is a stranger again. */
    @Subscribe
    public void onStrangerUnblocked(BuddyUpdatedEvent event) {
        showBlocked();
    }
}

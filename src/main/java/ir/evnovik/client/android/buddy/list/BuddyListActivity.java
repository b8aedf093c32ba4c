/*
 * Shows the user's buddies in a sorted, searchable list and keeps it in step with buddy events
 * from the event bus, with a banner counting pending incoming buddy requests. onCreate builds the
 * views once through initViews. Each refreshOnResume rebuilds the whole list from the buddy
 * manager and recounts requests, while the @Subscribe handlers patch single rows in between. Rows
 * are looked up by the hash code of the buddy's name, so add, update and remove all depend on
 * names staying unique. Tapping a row opens the chat screen, a long press offers a per-buddy menu,
 * and the row event hook joins the buddy's game room.
 */
package ir.evnovik.client.android.buddy.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.buddy.message.MessageActivity;
import ir.evnovik.client.android.buddy.requests.BuddyRequestsActivity;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.AddBuddyDialogFragment;
import evnovik.app.AdapterBase;
import evnovik.app.AlertDialog;
import evnovik.app.BaseItemViewProvider;
import evnovik.app.Buddy;
import evnovik.app.BuddyAddedEvent;
import evnovik.app.BuddyItem;
import evnovik.app.BuddyRemovedEvent;
import evnovik.app.BuddyRequestCancelEvent;
import evnovik.app.BuddyStatsEvent;
import evnovik.app.BuddyUpdatedEvent;
import evnovik.app.ItemAdapter;
import evnovik.app.ItemFilter;
import evnovik.app.ItemHolder;
import evnovik.app.R;
import evnovik.app.SearchableActivity;
import evnovik.app.ViewHolder;
import org.greenrobot.eventbus.Subscribe;

public class BuddyListActivity extends SearchableActivity implements AdapterBase.ItemClickListener<BuddyItem>,
        AdapterBase.ItemLongClickListener<BuddyItem> {
    public RequestsBanner requestsBanner;
    public ItemAdapter<BuddyItem> buddyAdapter;

    /**
     * Creates the request banner only after the toolbar is set up, because the banner's
     * constructor looks up its views in this activity's layout and registers click listeners on
     * them at once.
     */
    private void initViews() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.buddy_list_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        requestsBanner = new RequestsBanner();

        RecyclerView list = findViewById(R.id.list);
        buddyAdapter = new ItemAdapter<>();
        buddyAdapter.setHasStableIds(true);
        buddyAdapter.setOnItemClickListener(this);
        buddyAdapter.setOnItemLongClickListener(this);
        // Rows are ordered by Buddy.compareTo, and the same comparator is handed back later by
        // refreshAdapterSort.
        buddyAdapter
                .setComparator((t1, t2) -> t1.getBuddy().compareTo(t2.getBuddy()));

        // Both sides are lower-cased, so matching ignores case. The predicate returns true when
        // the display name does not contain the query; for example, name "Sara" with query "AR"
        // gives false. The adapter's filter decides what true or false means for showing a row.
        buddyAdapter.getItemFilter()
                .setPredicate((ItemFilter.Predicate<BuddyItem>) (buddyItem, charSequence) -> !buddyItem.getBuddy().getDisplayName().toLowerCase().contains(charSequence.toString().toLowerCase()));

        // The hook's onClick passes the clicked row's buddy to connectToBuddy, which joins a game
        // room only when that buddy is in a game.
        buddyAdapter.addEventHook(new BaseItemViewProvider() {
            @Override
            public void onClick(View buddyView, int item, AdapterBase<BuddyItem> adapter, BuddyItem item_) {
                BuddyListActivity.this.connectToBuddy(item_.getBuddy());
            }
        });

        list.setAdapter(buddyAdapter);

        LinearLayoutManager layoutMgr = new LinearLayoutManager(this);
        layoutMgr.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(layoutMgr);

        findViewById(R.id.fab).setOnClickListener(view -> showAddBuddyDialog());
    }

    /**
     * Rebuilds the list from scratch on every resume, so any changes made while the screen was
     * away are picked up. The banner count is then read again from the buddy manager.
     */
    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        reloadBuddies();
        requestsBanner.update();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buddylist;
    }

    @Override
    public int getTitleId() {
        return R.string.buddy_list_title;
    }

    @Override
    public void onSearchQuery(String newText) {
        buddyAdapter.filter(newText);
    }

    /**
     * Builds the complete new item list before touching the adapter. The adapter is cleared only
     * when it already holds rows, then all new items are added in one call.
     */
    public final void reloadBuddies() {
        List<BuddyItem> newBuddyItems = new ArrayList<>();
        for (Buddy c : client.getBuddyManager().getBuddies())
            newBuddyItems.add(new BuddyItem(c));

        if (buddyAdapter.getItemCount() > 0)
            buddyAdapter.clear();
        buddyAdapter.addAll(newBuddyItems);
    }

    public final void connectToBuddy(Buddy buddy) {
        if (buddy.isInGame())
            client.getLobby().joinRoom(buddy.getGameId());
    }

    @Override
    public boolean onItemClick(View view, ViewHolder<BuddyItem> holder, BuddyItem buddyItem, int position) {
        openChat(buddyItem.getBuddy());
        return true;
    }

    /**
     * Matches the chosen menu text against the same string resources that onItemLongClick added.
     * Text that matches none of them does nothing. Removal and clearing run only after the user
     * confirms with the positive button.
     */
    public final void handleMenuAction(Buddy c, String action) {
        if (action.equals(getString(R.string.send_message)))
            openChat(c);
        else if (action.equals(getString(R.string.remove)))
            new AlertDialog.Builder(this)
                    .title(R.string.buddy_remove_confirm_title)
                    .content(R.string.buddy_remove_confirm_question)
                    .positiveText(R.string.dialog_yes)
                    .negativeText(R.string.dialog_no)
                    .onPositive((dialog, which) -> client.getBuddyManager().removeBuddy(c))
                    .show();
        else if (action.equals(getString(R.string.buddy_clear_messages)))
            new AlertDialog.Builder(this)
                    .title(R.string.buddy_clear_messages)
                    .content(getString(R.string.buddy_clear_messages_confirm))
                    .positiveText(R.string.dialog_yes)
                    .negativeText(R.string.dialog_no)
                    .onPositive((dialog, which) -> {
                        // After the stored history is cleared, the unread count and last-message
                        // preview are reset in memory. updateBuddy then rebinds the row so it
                        // stops showing the old preview and badge.
                        client.getBuddyManager().getMessageManager().clearHistory(c.getName());
                        c.getMessageMetaData().setUnreadCount(0);
                        c.getMessageMetaData().setLastMessage(null);
                        updateBuddy(c);
                    })
                    .show();
    }

    /**
     * Official buddies get only two options, because remove is added for non-official buddies
     * only. The dialog title shows the official label instead of the display name.
     */
    @Override
    public boolean onItemLongClick(View view, ViewHolder<BuddyItem> holder, BuddyItem buddyItem, int position) {
        Buddy c = buddyItem.getBuddy();
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.send_message));
        options.add(getString(R.string.buddy_clear_messages));
        if (!c.isOfficial())
            options.add(getString(R.string.remove));
        new AlertDialog.Builder(this)
                .title(c.isOfficial() ? getString(R.string.buddy_evnovik_official) : c.getDisplayName())
                .items(options)
                .itemsCallback((dialog, itemView, which, text) -> handleMenuAction(c, text.toString()))
                .show();
        // Returns true so the long press is consumed by this menu.
        return true;
    }

    /**
     * The buddy's name goes into the "buddyName" extra, which MessageActivity reads in
     * getBuddyFromIntent to find the same buddy.
     */
    public final void openChat(Buddy c) {
        Intent messageActivityIntent = new Intent(BuddyListActivity.this, MessageActivity.class);
        messageActivityIntent.putExtra("buddyName", c.getName());
        startActivity(messageActivityIntent);
    }

    public final void showAddBuddyDialog() {
        new AddBuddyDialogFragment().show(getSupportFragmentManager(), "add");
    }

    /**
     * Hands the adapter's current comparator back to setComparator so the ordering is applied
     * again after a row has been replaced.
     */
    public final void refreshAdapterSort() {
        buddyAdapter
                .setComparator(buddyAdapter.getComparator());
    }

    /**
     * A negative index means the buddy has no row, for example because it was never loaded, and
     * the update is ignored.
     */
    public final void updateBuddy(Buddy buddy) {
        int idx = buddyAdapter.indexOfId(buddy.getName().hashCode());
        if (idx >= 0) {
            buddyAdapter.setItem(idx, new BuddyItem(buddy));

            refreshAdapterSort();
        }
    }

    @Subscribe
    public void onBuddyAddedEvent(BuddyAddedEvent event) {
        buddyAdapter.addItem(new BuddyItem(event.getBuddy()));
    }

    @Subscribe
    public void onBuddyRemovedEvent(BuddyRemovedEvent event) {
        // Finds the row with the same name-hash lookup used by updateBuddy and removes it at that
        // position.
        int idx = buddyAdapter.indexOfId(event.getBuddy().getName().hashCode());
        buddyAdapter.removeItem(idx);
    }

    @Subscribe
    public void onBuddyRequestCancel(BuddyRequestCancelEvent evt) {
        // Cancels of outgoing requests are ignored. Only cancels of incoming ones change the
        // pending count shown by the banner.
        if (!evt.getRequest().isOutgoing()) requestsBanner.update();
    }

    @Subscribe
    public void onBuddyStats(BuddyStatsEvent event) {
        updateBuddy(event.getBuddy());
    }

    @Subscribe
    public void onBuddyUpdatedEvent(BuddyUpdatedEvent event) {
        updateBuddy(event.getBuddy());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips building the views when the activity is already finishing after the base onCreate.
        if (isFinishing())
            return;
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.buddylist_toolbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onNewBuddyRequest(ItemHolder event) {
        // The banner is recounted only for incoming requests, as in onBuddyRequestCancel.
        if (!event.getItem().isOutgoing()) requestsBanner.update();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.requests) {
            Intent intent = new Intent(BuddyListActivity.this, BuddyRequestsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public boolean subscribesToEvents() {
        return true;
    }

    /**
     * The whole notification box and its button do the same thing: each opens the buddy requests
     * screen.
     */
    public class RequestsBanner implements View.OnClickListener {
        public Button showRequestsButton;
        public ViewGroup notificationBox;
        public TextView notificationText;

        public RequestsBanner() {
            notificationBox = findViewById(R.id.requests_notification_box);
            notificationText = findViewById(R.id.requests_notification_text);
            showRequestsButton = findViewById(R.id.show_requests);
            showRequestsButton.setOnClickListener(this);
            notificationBox.setOnClickListener(this);
        }

        /**
         * With 3 pending requests, the box becomes visible and the text is the
         * buddy_request_notification format filled with 3. With 0, the box is set to GONE so it
         * takes no layout space.
         */
        public void update() {
            int unhandledRequestsCount = client.getBuddyManager().getPendingRequestCount();
            if (unhandledRequestsCount > 0) {
                notificationBox.setVisibility(View.VISIBLE);
                notificationText.setText(String.format(getString(R.string.buddy_request_notification), unhandledRequestsCount));
            } else
                notificationBox.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(BuddyListActivity.this, BuddyRequestsActivity.class);
            startActivity(intent);
        }
    }
}

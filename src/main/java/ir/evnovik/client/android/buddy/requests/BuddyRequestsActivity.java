/*
 * Lists the pending buddy requests, splitting them into incoming and outgoing items, and lets the
 * user act on each one. The list is rebuilt from the buddy service on every resume. EventBus
 * events then append new requests or remove cancelled ones between rebuilds. A click on an item's
 * accept, cancel, reject or block view goes through onRequestAction to the matching service call.
 */
package ir.evnovik.client.android.buddy.requests;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.AdapterItem;
import evnovik.app.AlertDialog;
import evnovik.app.AdapterBase;
import evnovik.app.BasePageActivity;
import evnovik.app.Buddy;
import evnovik.app.BuddyRequestCancelEvent;
import evnovik.app.DialogAction;
import evnovik.app.IncomingItem;
import evnovik.app.ItemAdapter;
import evnovik.app.ItemHolder;
import evnovik.app.OnItemClickListener;
import evnovik.app.OutgoingItem;
import evnovik.app.R;
import evnovik.app.ReportDialog;
import org.greenrobot.eventbus.Subscribe;

public class BuddyRequestsActivity extends BasePageActivity {

    public ItemAdapter<AdapterItem> adapter;

    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        loadRequests();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buddy_requests;
    }

    @Override
    public int getTitleId() {
        return R.string.buddy_requests;
    }

    /**
     * Builds a fresh item list from the service on each call. Any current items are cleared before
     * they are replaced, so requests that are no longer pending do not remain.
     */
    public final void loadRequests() {
        List<Buddy> buddies = client.getBuddyService().getRequests();
        List<AdapterItem> items = new ArrayList<>();
        for (Buddy buddy : buddies) {
            if (buddy.isIncoming()) {
                items.add(new IncomingItem(buddy));
            } else {
                items.add(new OutgoingItem(buddy));
            }
        }
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }
        adapter.replaceItems(items);
    }

    public void onRequestAction(View view, final AdapterItem item) {
        // The switch depends on which child view of the item was clicked. Cancel on an outgoing
        // request and reject on an incoming one both go to rejectRequest.
        switch (view.getId()) {
            case R.id.accept:
                client.getBuddyService().acceptRequest(item.getInfo().getId());
                break;

            case R.id.cancel:
            case R.id.reject:
                client.getBuddyService().rejectRequest(item.getInfo().getId());
                break;

            case R.id.block:
                client.getBlockService().blockBuddy(item.getInfo().getId());
                // The report dialog is only shown here; the rejection below runs immediately after
                // it and does not wait for the user's answer.
                new AlertDialog.Builder(this)
                        .title(R.string.report)
                        .content(R.string.buddy_request_report)
                        .positiveText(R.string.dialog_yes)
                        .negativeText(R.string.dialog_no)
                        .onPositive(new AlertDialog.ButtonCallback() {
                            @Override
                            public void onClick(AlertDialog dialog, DialogAction action) {
                                ReportDialog.showReportDialog(BuddyRequestsActivity.this,
                                        item.getInfo().getId());
                            }
                        })
                        .build()
                        .show();

                // A blocked request is rejected as well
                client.getBuddyService().rejectRequest(item.getInfo().getId());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops setup when the activity is already finishing, so no views are looked up and the
        // adapter is never created.
        if (isFinishing()) {
            return;
        }

        RecyclerView list = findViewById(R.id.list);
        if (list != null) {

            adapter = new ItemAdapter<>();
            adapter.setHasStableIds(true);

            adapter.addEventHook(new OnItemClickListener() {
                @Override
                public void onClick(View view, int index, AdapterBase<AdapterItem> adapter,
                                        AdapterItem item) {
                    onRequestAction(view, item);
                }
            });

            list.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // 1 is the vertical orientation constant.
            layoutManager.setOrientation(1);

            list.setLayoutManager(layoutManager);
        }
    }

    @Subscribe
    public void onNewRequest(ItemHolder holder) {
        // Appends the new request at the end of the list using the same incoming/outgoing split as
        // loadRequests.
        adapter.addItem(holder.getItem().isIncoming() ?
                new IncomingItem(holder.getItem()) : new OutgoingItem(holder.getItem()));
    }

    @Subscribe
    public void onRequestCancel(BuddyRequestCancelEvent event) {
        // The lookup uses the hash code of the request id, so it only finds items whose adapter id
        // was built the same way.
        final int index = adapter.indexOfId(event.getRequest().getId().hashCode());
        adapter.removeItem(index);
    }
}

/*
 * Lists purchasable plans and starts a purchase when one is tapped. Plans come from the payment
 * service on each resume and again when a PlansLoadedEvent arrives, each time replacing the list.
 * A tap goes either through the payment gateway taken from the application or to the payment
 * service as an order. A TaggedHandler event shows an order's days and price and, on confirmation,
 * opens its tag as a URL in a browser, while an OrderDoneEvent reports the days added.
 */
package ir.evnovik.client.android.pardakht;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.App;

import java.util.List;

import evnovik.app.AdapterBase;
import evnovik.app.AlertDialog;
import evnovik.app.BasePageActivity;
import evnovik.app.ItemAdapter;
import evnovik.app.DialogAction;
import evnovik.app.ViewHolder;
import evnovik.app.OrderDoneEvent;
import evnovik.app.PaymentGateway;
import evnovik.app.Plan;
import evnovik.app.PlansLoadedEvent;
import evnovik.app.R;
import evnovik.app.TaggedHandler;
import evnovik.app.VipItem;
import org.greenrobot.eventbus.Subscribe;

public class PardakhtActivity extends BasePageActivity implements AdapterBase.ItemClickListener<VipItem> {

    /**
     * Created in setupList; stays null when the layout has no list view, and loadPlans expects it
     * set.
     */
    public ItemAdapter<VipItem> adapter;

    private void setupList() {
        RecyclerView list = findViewById(R.id.list);
        if (list == null) return;
        adapter = new ItemAdapter<>();
        // Stable ids ask the adapter for a fixed id per item, so rows can be matched across each
        // clear-and-refill.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
    }

    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        // Refills from the service's current plans each time the page comes back.
        loadPlans(appServices.getPaymentService().getPlans());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public int getTitleId() {
        return R.string.payment_title;
    }

    /**
     * The gateway is the account manager held by the application object, so the application class
     * must be App.
     */
    public final PaymentGateway getPaymentGateway() {
        return ((App) getApplicationContext()).getAccountManager();
    }

    /**
     * The event's tag is used as the payment URL.
     */
    public final void openPaymentUrl(TaggedHandler item, AlertDialog dialog, DialogAction which) {
        openUrl(item.getTag());
    }

    public final void loadPlans(List<Plan> plans) {
        // Clearing first keeps repeated loads from resume and events from duplicating plans; an
        // empty plan list leaves the list empty.
        adapter.clear();
        for (Plan info : plans) {
            VipItem item = new VipItem(info);
            adapter.addItem(item);
        }
    }

    @Override
    public boolean onItemClick(View view, ViewHolder<VipItem> sender, VipItem item, int position) {
        if (getPaymentGateway().isVipActive()) {
            getPaymentGateway().purchase(this, item.getInfo().getProductId());
        } else {
            appServices.getPaymentService().placeOrder(item.getInfo().getProductId());
        }
        return true;
    }

    /**
     * Null or blank URLs are ignored. It first targets one browser package; if starting that
     * fails, for example because no such package is installed, it retries with any app that
     * handles the URL, and a toast shows when neither starts.
     */
    public final void openUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e1) {
                Toast.makeText(PardakhtActivity.this, R.string.error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing after the base setup, the list is not set up.
        if (isFinishing()) return;

        setupList();
    }

    @Subscribe
    public void onOrderDone(OrderDoneEvent ev) {
        // The order's day count fills the vip_days_added format string.
        new AlertDialog.Builder(this)
                .title(R.string.payment_successful)
                .content(String.format(getString(R.string.vip_days_added), ev.getOrder().getDays()))
                .positiveText(R.string.dialog_ok)
                .build()
                .show();
    }

    @Subscribe
    public void onOrderPlaced(TaggedHandler ev) {
        // Three lines, days, price and the pay-in-browser note, joined by the platform line
        // separator.
        String message = String.format(getString(R.string.vip_item_title2), ev.getHandler().getDays()) +
                System.getProperty("line.separator") +
                String.format(getString(R.string.vip_item_price2), ev.getHandler().getPrice()) +
                System.getProperty("line.separator") +
                getString(R.string.pay_in_browser);
        // Continue opens the payment URL; cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .title(R.string.order_placed)
                .content(message)
                .positiveText(R.string.dialog_continue)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> openPaymentUrl(ev, dialog, which))
                .build()
                .show();
    }

    @Subscribe
    public void onPlans(PlansLoadedEvent ev) {
        loadPlans(ev.getPlans());
    }

    @Override
    public boolean showsToolbar() {
        return true;
    }
}

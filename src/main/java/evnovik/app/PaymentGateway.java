/*
 * Runs in-app purchases of three VIP plans through BillingProcessor; a purchase requested before
 * the processor is ready is stored and replayed once it initializes. Purchase data goes to the
 * session API, whose result callback then confirms the purchase. isVipActive reads the stored mode
 * and falls back to the user name.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

public class PaymentGateway implements BillingProcessor.IBillingHandler, SessionApi.Listener {
    /**
     * startPurchase indexes this array, so valid indices are 0 to 2.
     */
    public static final String[] SKU_IDS = {"vip30", "vip90", "vip180"};
    public Activity activity;
    public final BillingProcessor billing;
    public final SessionApi billingStore;
    public final AppServices host;
    /**
     * A value of -1 means no purchase is waiting for initialization.
     */
    public int pendingSkuIndex;
    public static final byte[] PREFIX_BYTES = {43, 57, 56};

    @Override
    public void onPurchaseHistoryRestored() {
    }

    public PaymentGateway(AppServices appServices, Context context) {
        this.host = appServices;
        this.billingStore = appServices.getCore().getSessionApi();
        this.pendingSkuIndex = -1;
        this.billing = new BillingProcessor(context, null, this);
        // Registers this object for onResult callbacks from the session API.
        this.billingStore.setListener(this);
    }

    @Override
    public void onBillingInitialized() {
        Activity activity = this.activity;
        if (activity != null && this.pendingSkuIndex >= 0) {
            if (!activity.isDestroyed()) {
                this.billing.purchase(this.activity, SKU_IDS[this.pendingSkuIndex]);
            }
            // Cleared even when the activity is destroyed, so a stale request never fires on a
            // later initialization.
            this.pendingSkuIndex = -1;
        }
    }

    @Override
    public void onProductPurchased(String str, PurchaseInfo purchaseInfo) {
        if (purchaseInfo != null) {
            // Forwards the purchase's e and s fields; a null purchaseInfo is ignored.
            this.billingStore.sendIabEvent(purchaseInfo.e, purchaseInfo.s);
        }
    }

    @Override
    public void onBillingError(int i, Throwable th) {
    }

    @Override
    public void onPurchaseUpdated(String str, PurchaseInfo purchaseInfo) {
        BillingHandlerDefaults.onPurchaseUpdated(this, str, purchaseInfo);
    }

    @Override
    public void onResult(ResultCode resultCode, String str) {
        if (resultCode != ResultCode.Invalid) {
            // Any result except Invalid confirms the purchase, with null as the second argument.
            this.billing.confirmPurchase(str, null);
        }
    }

    public boolean isVipActive() {
        if (this.billingStore.getMode() == ModeSetting.Active) {
            return true;
        }
        if (this.billingStore.getMode() == ModeSetting.Inactive) {
            return false;
        }
        // No stored status: decide from the user's identifier prefix.
        return !this.host.getSession().getUserName().startsWith(new String(PREFIX_BYTES));
    }

    public void startPurchase(Activity activity, int skuIndex) {
        // Before initialization the request is only recorded, and onBillingInitialized carries it
        // out.
        if (!this.billing.isInitialized()) {
            this.activity = activity;
            this.pendingSkuIndex = skuIndex;
            this.billing.initialize();
            return;
        }
        this.billing.purchase(activity, SKU_IDS[skuIndex]);
    }

    /** Buys a VIP plan in the store by its product id. */
    public void purchase(Activity activity, String productId) {
        startPurchase(activity, java.util.Arrays.asList(SKU_IDS).indexOf(productId));
    }
}

// Stand-in for com.anjlab.android.iab.v3.BillingProcessor (in-app billing). There is no store here: it answers
// every purchase unpaid (user cancelled); only a test's own call to completePurchase makes one paid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();

        void onPurchaseUpdated(String productId, PurchaseInfo details);
    }

    private final IBillingHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> owned = new HashSet<>();
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        // The license key is ignored, so no signature is checked, unlike the library, which
        // verifies purchases with it.
        this.handler = handler;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
        main.post(handler::onBillingInitialized);
    }

    public boolean purchase(Activity activity, String productId) {
        if (!initialized) return false;
        main.post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null));
        return true;
    }

    /** A test's own call: the store reports the product paid. */
    public void completePurchase(String productId, String responseData, String signature) {
        owned.add(productId);
        handler.onProductPurchased(productId, new PurchaseInfo(responseData, signature));
    }

    /** Consumes the purchase so the product can be bought again. */
    public boolean confirmPurchase(String productId, Runnable done) {
        boolean consumed = owned.remove(productId);
        if (done != null) done.run();
        return consumed;
    }
}

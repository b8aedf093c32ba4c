// Stand-in for the default methods of anjlab's IBillingHandler: an updated purchase is handled as a purchase.
package evnovik.app;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

public final class BillingHandlerDefaults {
    public static void onPurchaseUpdated(BillingProcessor.IBillingHandler handler, String productId, PurchaseInfo details) {
        handler.onProductPurchased(productId, details);
    }
}

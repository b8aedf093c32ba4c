/*
 * Binder stub for the billing callback that reports whether external payment is available.
 * Transaction code 1 carries a Bundle, which is read, checked for leftover data and passed to
 * onBundle.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.Parcel;

public
abstract class ExternalPaymentCallbackStub extends BinderBase2 implements BundleCallback4 {

    @Override
    public final boolean dispatchTransaction(int n, Parcel p, Parcel parcel, int flags) {
        if (n == 1) {
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(p, Bundle.CREATOR);
            enforceNoDataAvail(p);
            onBundle(bundle);
            return true;
        }
        // Any other transaction code is left unhandled.
        return false;
    }

    public
    ExternalPaymentCallbackStub() {
        // The binder is identified by this interface descriptor.
        super("com.android.vending.billing.IInAppBillingIsExternalPaymentAvailableCallback");
    }

}

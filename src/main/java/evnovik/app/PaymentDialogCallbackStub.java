/*
 * Handles binder transactions under the billing callback descriptor: code 1 reads a Bundle and
 * passes it to onBundle, and any other code returns false as not handled.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.Parcel;

public abstract class PaymentDialogCallbackStub extends BinderBase2 implements PaymentDialogCallback {

    public PaymentDialogCallbackStub() {
        super("com.android.vending.billing.IInAppBillingGetExternalPaymentDialogIntentCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            enforceInterface(data);
            onBundle(bundle);
            return true;
        }
        return false;
    }
}

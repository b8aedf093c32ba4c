/*
 * Receives the billing-config callback over Binder under its interface descriptor. Transaction
 * code 1 unpacks a Bundle and hands it to onBundle, and every other code is left unhandled by
 * returning false.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BillingConfigStub extends BinderBase2 implements BundleCallback3 {

    public BillingConfigStub() {
        super("com.android.vending.billing.IInAppBillingGetBillingConfigCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
        enforceNoDataAvail(data);
        this.onBundle(bundle);
        reply.writeNoException();
        return true;
    }
}

/*
 * Binder stub that reads incoming transaction code 1 as a typed Bundle and hands it to
 * onInitialized; any other code is declined by returning false.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BillingCallbackStub extends BinderBase2 implements BillingInitializeCallback {

    public BillingCallbackStub() {
        super("com.android.vending.billing.IInAppBillingInitializeCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Bundle result = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
            checkDataConsumed(data);
            onInitialized(result);
            // Returning true reports code 1 as handled once the callback has run.
            return true;

        } else {
            return false;
        }
    }
}

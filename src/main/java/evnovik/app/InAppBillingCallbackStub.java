/*
 * Handles only transaction code 1: it reads a typed Bundle from the parcel, checks that no data
 * remains, and passes the Bundle to onResult. Any other code returns false.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.Parcel;

public abstract class InAppBillingCallbackStub extends BinderBase2 implements AlternativeBillingCallback {
    public InAppBillingCallbackStub() {
        super("com.android.vending.billing.IInAppBillingIsAlternativeBillingOnlyAvailableCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }

        Bundle bundle = (Bundle) ParcelReader.readTyped(data, Bundle.CREATOR);

        enforceNoDataAvail(data);
        onResult(bundle);

        return true;
    }
}

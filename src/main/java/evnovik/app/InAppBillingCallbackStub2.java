/*
 * A binder stub: for transaction code 1 it reads a Bundle, confirms the data was fully consumed,
 * then passes it to onResult. Any other code returns false as unhandled.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.Parcel;

public abstract class InAppBillingCallbackStub2 extends BinderBase2 implements BundleCallback2 {
    public InAppBillingCallbackStub2() {
        super("com.android.vending.billing.IInAppBillingDelegateToBackendCallback");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
                ensureFullyRead(data);
                onResult(bundle);
                return true;
            default:
                return false;
        }
    }
}

/*
 * A binder-side base for IRemoteService. asInterface returns null for a null binder. It returns
 * the local object when queryLocalInterface finds one for the descriptor that implements
 * IRemoteService. Otherwise it returns a BillingOverrideService wrapping the binder.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BillingOverrideServiceStub extends BinderBase2 implements IRemoteService {
    public static IRemoteService asInterface(IBinder iBinder) {
        IRemoteService iBillingOverrideService;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
        if (queryLocalInterface instanceof IRemoteService) {
            iBillingOverrideService = (IRemoteService) queryLocalInterface;
        } else {
            iBillingOverrideService = new BillingOverrideService(iBinder);
        }
        return iBillingOverrideService;
    }

    protected BillingOverrideServiceStub() {
        super(null);
    }
}

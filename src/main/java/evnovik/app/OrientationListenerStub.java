/*
 * Turns an IBinder into a CallbackInterface: when the binder's local interface for the orientation
 * listener descriptor is a CallbackInterface it is returned directly, otherwise a
 * DeviceOrientationListenerProxy wraps the binder.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;

public class OrientationListenerStub extends BinderBase implements CallbackInterface {

    public static CallbackInterface asInterface(IBinder iBinder) {
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        return iInterface instanceof CallbackInterface ? (CallbackInterface) iInterface : new DeviceOrientationListenerProxy(iBinder);
    }
}

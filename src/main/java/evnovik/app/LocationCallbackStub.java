/*
 * Binder proxy for the location callback interface, bound to the given IBinder under its interface
 * descriptor.
 */
package evnovik.app;

import android.os.IBinder;

public final class LocationCallbackStub extends BaseBinderProxy implements LocationCallbackInterface {

    public LocationCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}

/*
 * Binder proxy that passes the IBinder and the Play services location listener descriptor to
 * RemoteProxy.
 */
package evnovik.app;

import android.os.IBinder;

public final class LocationListenerProxy extends RemoteProxy implements RemoteLocationListener {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}

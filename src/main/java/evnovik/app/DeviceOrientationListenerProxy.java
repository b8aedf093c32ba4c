/*
 * Wraps an IBinder as a BinderProxy for the IDeviceOrientationListener interface, identified by
 * its descriptor string.
 */
package evnovik.app;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends BinderProxy implements CallbackInterface {
   public DeviceOrientationListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
   }
}

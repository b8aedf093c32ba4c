/*
 * Wraps a binder as a remote proxy that carries the fused-location callback interface descriptor.
 */
package evnovik.app;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BaseRemoteProxy implements ServiceInterface {

	public FusedLocationCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}
}

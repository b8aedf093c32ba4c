/*
 * Turns a binder into a LocationCallbackInterface: it returns the local object when the binder's
 * local interface implements it, and otherwise wraps the binder in a LocationCallbackStub.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;

public abstract class LocationCallbackStub2 extends BinderBase implements LocationCallbackInterface {
	public static LocationCallbackInterface asInterface(final IBinder binder) {
		final IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
		if (iInterface instanceof LocationCallbackInterface) {
			return (LocationCallbackInterface) iInterface;
		}
		return new LocationCallbackStub(binder);
	}
}

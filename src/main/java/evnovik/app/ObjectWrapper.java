/*
 * Binder interface for the IObjectWrapper descriptor; the Stub's asInterface returns null for a
 * null binder, returns the local object if it implements ObjectWrapper, and otherwise returns an
 * ObjectWrapperProxy around the binder.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

	abstract class Stub extends BinderStub2 implements ObjectWrapper{
		public Stub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}

		public static ObjectWrapper asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			final IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if (iInterface instanceof ObjectWrapper) {
				return (ObjectWrapper) iInterface;
			}
			return new ObjectWrapperProxy(binder);
		}
	}
}

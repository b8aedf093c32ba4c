/*
 * Holds an IBinder and a descriptor string and returns the binder from asBinder, so the object can
 * be used wherever an IInterface is expected.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceBinderWrapper implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public ServiceBinderWrapper(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}

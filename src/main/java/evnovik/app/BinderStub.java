/*
 * Binder base that registers itself as its own local interface and checks each incoming
 * transaction before passing it to dispatchTransaction.
 */
package evnovik.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String interfaceDescriptor) {
        // After this registration, queryLocalInterface with this descriptor returns this object
        // in-process.
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the framework first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the caller wrote this same descriptor as the
            // parcel's interface token.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // Framework-range codes that the base Binder did not handle also reach this call.
        return dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}

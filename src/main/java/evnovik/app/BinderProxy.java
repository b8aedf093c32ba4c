/*
 * Client-side Binder helper that holds a remote IBinder and its interface descriptor. Callers get
 * a Parcel from obtainParcel, already headed by the descriptor token, and write their arguments.
 * They then pass it to transact for a blocking call that rethrows any exception reported by the
 * remote side, or to transactOneway for a call that does not wait for a reply.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Both parcels are recycled in finally, so a caller must not touch data after this returns or
     * throws.
     */
    public final void transact(int operationCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(operationCode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void transactOneway(int operationCode, Parcel data) {
        try {
            try {
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            // sneakyThrow throws the RemoteException unchecked and never returns; the throw
            // keyword only shows the compiler that control ends here.
            throw BinderProxy.<RuntimeException>sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

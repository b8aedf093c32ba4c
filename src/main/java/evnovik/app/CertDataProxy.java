/*
 * Binder proxy for the ICertData interface. Each getter writes the interface token into a new
 * parcel, sends one transaction code, reads a single reply value, and recycles the reply before
 * returning.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BaseBinderProxy implements CertData {
    public CertDataProxy(IBinder iBinder) {

        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }



    @Override
    public final int getVersionCode() throws RemoteException {
        // Transaction code 2 returns an int. getCertificate below uses code 1 and returns a strong
        // binder.
        Parcel parcel = transactAndReadException(2, obtainAndWriteInterfaceToken());
        int key = parcel.readInt();
        parcel.recycle();
        return key;
    }

    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        Parcel parcel = transactAndReadException(1, obtainAndWriteInterfaceToken());
        // The reply's binder is wrapped as an ObjectWrapper interface before the parcel is
        // recycled, because nothing can be read from the parcel afterwards.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

}

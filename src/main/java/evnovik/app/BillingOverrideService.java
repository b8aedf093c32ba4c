/*
 * Binder proxy whose sendMessage writes the package name, a string and a callback binder into a
 * parcel, in that order, and sends them as transaction code 1.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.Parcel;

/**
 * The billing override service
 */
public final class BillingOverrideService extends BinderProxy implements IRemoteService {

    public BillingOverrideService(final IBinder b) {
        super(b, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }


    @Override
    public final void sendMessage(final String packageName, final String line, final StateCallback callback) {
        final Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        parcel.writeString(line);
        ParcelHelper.writeBinder(parcel, callback);
        transact(1, parcel);
    }
}

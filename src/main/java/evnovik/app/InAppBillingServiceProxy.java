/*
 * Client side of a Binder interface whose descriptor is passed to RemoteProxy. Each method packs
 * its arguments into a Parcel from obtainParcel in a fixed order and sends it under its own
 * transaction code. Methods with a result use transactForReply, read an int or a Bundle from the
 * reply, then recycle it. The callback methods write a callback binder through ParcelHelper and
 * read no reply, so their results can only come back through that callback. Field order and codes
 * must match what the remote side reads.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppBillingServiceProxy extends RemoteProxy implements BillingService {
    public InAppBillingServiceProxy(IBinder iBinder) {
        super(iBinder, "com.android.vending.billing.IInAppBillingService");
    }

    /**
     * Transaction 3 carries the int 3, package name, sku, type and a null string, and returns the
     * Bundle read from the reply.
     */
    @Override
    public final Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String signedParams) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        // The reply is recycled right after the Bundle is read, so it must not be touched
        // afterward.
        Parcel reply = transactForReply(3, data);
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    /**
     * Transaction 8 carries apiVersion, package name, sku, type and a null string, followed by
     * extraParams written as a Bundle.
     */
    @Override
    public final Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        ParcelHelper.writeBundle(data, extraParams);
        Parcel reply = transactForReply(8, data);
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    /**
     * Transaction 1 carries apiVersion, package name and billingType, and returns the single int
     * the reply holds.
     */
    @Override
    public final int checkBilling(int apiVersion, String packageName, String billingType) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(billingType);
        Parcel reply = transactForReply(1, data);
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    /**
     * Transaction 5 carries the int 3, package name and type, and returns the reply's int.
     */
    @Override
    public final int isBillingSupportedVersion(int apiVersion, String packageName, String type) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        Parcel reply = transactForReply(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Transaction 4 carries the int 3, package name, type and continuationToken, and returns the
     * reply Bundle.
     */
    @Override
    public final Bundle getPurchaseExtras(int i, String packageName, String type, String continuationToken) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        Parcel reply = transactForReply(4, data);
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    /**
     * One-way transaction 1901 carries i, package name, bundle and callback, and returns at once
     * with nothing to read.
     */
    @Override
    public final void getOwnedItemsAsync(int i, String packageName, Bundle bundle, OwnedItemsCallback callback) {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, callback);
        transactOneWay(1901, data);
    }

    /**
     * Transaction 12 carries the int 9, package name, type and bundle, and returns the reply
     * Bundle.
     */
    @Override
    public final Bundle getSkuDetailsBundle(int i, String packageName, String type, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        ParcelHelper.writeBundle(data, bundle);
        Parcel reply = transactForReply(12, data);
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    /**
     * Transaction 901 carries apiVersion, package name and sku, then attrs and bundle as two
     * Bundles in that order.
     */
    @Override
    public final Bundle getBuyIntentV3(int apiVersion, String packageName, String sku, Bundle attrs, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        ParcelHelper.writeBundle(data, attrs);
        ParcelHelper.writeBundle(data, bundle);
        Parcel reply = transactForReply(901, data);
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    /**
     * Transaction 10 carries apiVersion, package name, type and bundle, and returns one int from
     * the reply.
     */
    @Override
    public final int getPurchaseCount(int apiVersion, String packageName, String type, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        ParcelHelper.writeBundle(data, bundle);
        Parcel reply = transactForReply(10, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Transaction 902 carries the int 9, package name, type and bundle, and returns the reply
     * Bundle.
     */
    @Override
    public final Bundle getPurchasesExtra(int apiVersion, String packageName, String type, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        ParcelHelper.writeBundle(data, bundle);
        Parcel reply = transactForReply(902, data);
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    /**
     * Transaction 11 carries apiVersion, package name, type, continuationToken and bundle, and
     * returns the reply Bundle.
     */
    @Override
    public final Bundle getPurchasesBundle(int apiVersion, String packageName, String type, String continuationToken, Bundle bundle) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        ParcelHelper.writeBundle(data, bundle);
        Parcel reply = transactForReply(11, data);
        Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle2;
    }

    /**
     * Sent as 1201 through transactNoReply rather than transactOneWay, and declared to throw
     * RemoteException. The leading int is 12.
     */
    @Override
    public final void consumePurchaseAsync(int i, String packageName, Bundle bundle, ConsumeCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(12);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, callback);
        transactNoReply(1201, data);
    }

    /**
     * Transaction 1301 goes through transactNoReply, led by the int 18, then package name, bundle
     * and callback.
     */
    @Override
    public final void consumeAsync(int i, String packageName, Bundle bundle, BundleCallback3 bundleCallback3) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(18);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, bundleCallback3);
        transactNoReply(1301, data);
    }

    /**
     * One-way transaction 1701, led by the int 24.
     */
    @Override
    public final void getBuyIntentV2Async(int i, String s, Bundle bundle, BundleCallback4 bundleCallback4) {
        Parcel data = obtainParcel();
        data.writeInt(24);
        data.writeString(s);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, bundleCallback4);
        transactOneWay(1701, data);
    }

    /**
     * One-way transaction 1601 carries i, package name, bundle and callback.
     */
    @Override
    public final void getPurchaseIntentExtra(int i, String packageName, Bundle bundle, PurchaseIntentCallback callback) {
        Parcel data = obtainParcel();
        data.writeInt(i);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, callback);
        transactOneWay(1601, data);
    }

    /**
     * One-way transaction 1501, led by the int 21.
     */
    @Override
    public final void getPurchaseConfigAsync(int i, String s, Bundle bundle, PurchaseConfigCallback purchaseConfigCallback) {
        Parcel data = obtainParcel();
        data.writeInt(21);
        data.writeString(s);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, purchaseConfigCallback);
        transactOneWay(1501, data);
    }

    /**
     * One-way transaction 1401, also led by the int 21.
     */
    @Override
    public final void getPurchaseHistoryAsync(int i, String packageName, Bundle bundle, PurchaseHistoryCallback callback) {
        Parcel data = obtainParcel();
        data.writeInt(21);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, callback);
        transactOneWay(1401, data);
    }

    /**
     * One-way transaction 1801, led by the int 22.
     */
    @Override
    public final void getSkuDetailsAsync(int i, String packageName, Bundle bundle, BundleCallback callback) {
        Parcel data = obtainParcel();
        data.writeInt(22);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, callback);
        transactOneWay(1801, data);
    }

    /**
     * One-way transaction 2101, led by the int 25.
     */
    @Override
    public final void getBillingConfigAsync(int i, String packageName, Bundle bundle, BillingConfigCallback billingConfigCallback) {
        Parcel data = obtainParcel();
        data.writeInt(25);
        data.writeString(packageName);
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, billingConfigCallback);
        transactOneWay(2101, data);
    }

    /**
     * One-way transaction 2001 carries only the bundle and callback, with no leading int or
     * package name.
     */
    @Override
    public final void verifyPurchaseAsync(Bundle bundle, BundleCallback2 bundleCallback2) {
        Parcel data = obtainParcel();
        ParcelHelper.writeBundle(data, bundle);
        ParcelHelper.writeCallback(data, bundleCallback2);
        transactOneWay(2001, data);
    }
}

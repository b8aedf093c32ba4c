/*
 * Binder interface for a billing service in which every method except onCallback takes an API
 * version and the caller's package name first, followed by method-specific strings or Bundles.
 * Methods that return a value give back a Bundle or an int directly and all declare
 * RemoteException. The void methods instead receive a typed callback object, and among them only
 * onConsume and onPurchaseResult declare RemoteException.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingService extends IInterface {

    int consumePurchase(int version, String packageName, String first, Bundle extras) throws RemoteException;

    Bundle getAccountInfo(int version, String packageName, String first, String second, String third) throws RemoteException;

    Bundle getBuyIntent(int version, String packageName, String first, String second, String third, Bundle extras) throws RemoteException;

    Bundle getBuyIntentV2(int version, String packageName, String first, Bundle extras) throws RemoteException;

    /**
     * Like isBillingSupported, this takes only version, package name and one string, and answers
     * with an int rather than a Bundle.
     */
    int getApiVersion(int version, String packageName, String first) throws RemoteException;

    Bundle getOwnedPurchases(int version, String packageName, String first, String second) throws RemoteException;

    Bundle getPurchaseHistory(int version, String packageName, String first, Bundle extras) throws RemoteException;

    Bundle getPurchases(int version, String packageName, String first, String second, Bundle extras) throws RemoteException;

    Bundle getSkuDetails(int version, String packageName, String first, Bundle extras, Bundle params) throws RemoteException;

    void onBindService(int version, String packageName, Bundle extras, BundleCallback3 callback);

    /**
     * The only method without version or package name: its inputs are the Bundle and the handler.
     */
    void onCallback(Bundle extras, BundleCallback2 handler);

    void onConsume(int version, String packageName, Bundle extras, BundleCallback callback) throws RemoteException;

    void onInitialize(int version, String packageName, Bundle extras, StartupCallback callback);

    int isBillingSupported(int version, String packageName, String first) throws RemoteException;

    void onPurchaseResult(int version, String packageName, Bundle extras, PurchaseResultCallback callback) throws RemoteException;

    /**
     * The callback type here is BillingInitializeCallback, which BillingCallbackStub implements,
     * so a subclass of that stub fits this parameter.
     */
    void onQuery(int version, String packageName, Bundle extras, BillingInitializeCallback callback);

    void onRestore(int version, String packageName, Bundle extras, RestoreCallback callback);

    void onSetupRequest(int version, String packageName, Bundle extras, BundleCallback4 callback);

    void onSkuResult(int version, String packageName, Bundle extras, SkuResultCallback callback);

    void onUpdate(int version, String packageName, Bundle extras, UpdateCallback callback);
}

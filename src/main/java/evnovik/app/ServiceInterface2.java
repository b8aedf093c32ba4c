/*
 * Binder interface whose single call requests a service, replying through the given callbacks.
 */
package evnovik.app;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceInterface2 extends IInterface {

    void getService(final ServiceCallbacks callback, final GetServiceRequest request);

}

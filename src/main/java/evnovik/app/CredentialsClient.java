/*
 * Client that binds to the credentials service and gives the base ServiceClient its descriptor,
 * start action, minimum version and request options. The constructor settles the options once and
 * gives them a fresh session id. getRequestOptions then returns those options as a Bundle.
 * asInterface turns the binder it receives into a CredentialsServiceProxy.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsClient extends ServiceClient {
    public final AuthOptions.CredentialsOptions options;

    public CredentialsClient(Context context, Looper looper, ClientSettings settings, AuthOptions.CredentialsOptions requested, ConnectionHooks.Callbacks connectedCallbacks, ConnectionHooks.FailureListener connectionFailures) {
        super(context, looper, 68, settings, connectedCallbacks, connectionFailures);
        // A null requested falls back to the DEFAULT options. Either way they pass through a
        // builder, so this client gets its own session id from SessionIds.create().
        AuthOptions.CredentialsOptions.Builder builder = new AuthOptions.CredentialsOptions.Builder(requested != null ? requested : AuthOptions.CredentialsOptions.DEFAULT);
        builder.setSessionId(SessionIds.create());
        this.options = new AuthOptions.CredentialsOptions(builder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    public final IInterface asInterface(IBinder service) {
        // A null binder yields null and no proxy is created.
        if (service == null) {
            return null;
        }
        // Uses the same descriptor string as getServiceDescriptor, so the two must change
        // together.
        IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
        // A local object of the proxy type is returned as is; any other binder is wrapped in a new
        // CredentialsServiceProxy.
        if (queryLocalInterface instanceof CredentialsServiceProxy) {
            return (CredentialsServiceProxy) queryLocalInterface;
        }
        return new CredentialsServiceProxy(service);
    }

    @Override
    public final Bundle getRequestOptions() {
        return this.options.toBundle();
    }
}

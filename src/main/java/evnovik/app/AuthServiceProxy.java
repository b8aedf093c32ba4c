/*
 * Wraps a binder for the auth service, tagging calls with that service's interface descriptor.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Auth service proxy
 */
public final class AuthServiceProxy extends ServiceBinderWrapper implements IInterface {

    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}

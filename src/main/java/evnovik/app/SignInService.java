/*
 * Answers sign-in and revoke calls that arrive over Binder, first rejecting any caller whose UID
 * is not Google Play services.
 */
package evnovik.app;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInService extends AbstractServiceStub {
    public final Context context;

    public SignInService(Context context) {
        this.context = context;
    }

    /**
     * Throws SecurityException so an unverified caller's request never reaches the sign-in
     * helpers.
     */
    public final void checkCaller() {
        if (!CallerVerifier.isGooglePlayServices(this.context, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override
    public final void revoke() {
        checkCaller();
        GoogleSignInHelper.getInstance(this.context).signOut();
    }

    @Override
    public final void signIn() {
        checkCaller();
        SignInCache signInCacheInstance = SignInCache.getInstance(this.context);
        GoogleSignInAccount account = signInCacheInstance.getAccount();
        // These default options are used only when no account is cached.
        GoogleSignInOptions signInOptions = GoogleSignInOptions.J3;
        if (account != null) {
            signInOptions = signInCacheInstance.getSignInOptions();
        }
        SignInClient client = com.google.android.gms.auth.api.signin.a.a(this.context, signInOptions);
        // With a cached account the client signs in using the cached options; with none it signs
        // out.
        if (account != null) {
            client.signIn();
        } else {
            client.signOut();
        }
    }
}

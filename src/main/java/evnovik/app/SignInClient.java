/*
 * Sign-in client whose signIn and signOut delegate to SignInCalls, passing whether getApiState is
 * 3. getApiState works out the state once and caches it in the static apiState, which all
 * instances share.
 */
package evnovik.app;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

public class SignInClient extends ApiClient<GoogleSignInOptions> {

    public final static SignInHelper helper = new SignInHelper(null);
    public static int apiState = 1;

    public SignInClient(Context context, GoogleSignInOptions options) {
        super(context, AuthApis.SIGN_IN_API, options, new ApiClient.Settings.Builder().setMapper(new ExceptionMapper()).build());
    }

    public PendingTask<Void> signIn() {
        return TaskResults.toVoid(SignInCalls.signIn(asClient(), getContext(), getApiState() == 3));
    }

    public PendingTask<Void> signOut() {
        return TaskResults.toVoid(SignInCalls.signOut(asClient(), getContext(), getApiState() == 3));
    }

    public final synchronized int getApiState() {
        // 1 means not yet computed, and any other value is returned as cached, so the checks below
        // run only while apiState is 1.
        int apiState = SignInClient.apiState;
        if (apiState != 1) {
            return apiState;
        }
        Context context = getContext();
        ServicesAvailability availability = ServicesAvailability.getInstance();
        int gmsAvailability = availability.checkAvailability(context, 12451000);
        // A result of 0 from the availability check gives state 4.
        if (gmsAvailability == 0) {
            SignInClient.apiState = 4;
            return 4;
        }
        final Intent intent = availability.getErrorResolutionIntent(context, gmsAvailability, null);
        // When the availability error has a resolution intent, state 2 is cached.
        if (intent != null) {
            SignInClient.apiState = 2;
            return 2;
        }
        int dynamiteAvailability = DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback");
        // A nonzero result for the fallback module gives state 3, the only state in which signIn
        // and signOut pass true.
        if (dynamiteAvailability != 0) {
            SignInClient.apiState = 3;
            return 3;
        }
        // Otherwise state 2 is cached as well.
        SignInClient.apiState = 2;
        return 2;
    }
}

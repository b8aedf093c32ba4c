/*
 * Builds the sign-in client for the API definition. The options object must be a
 * GoogleSignInOptions, or the cast throws ClassCastException.
 */
package evnovik.app;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInClientFactory extends ApiDefinition.ClientBuilder {

    @Override
    public final ApiDefinition.Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
        return new SignInClient(context, looper, clientSettings, (GoogleSignInOptions) options, callbacks, failedListener);
    }

}

/*
 * Creates the sign-in API client. createClient casts the untyped options object to SignInSettings
 * and hands it, together with the looper, settings and both listeners, to a new SignInApiClient.
 * Any other object type fails with ClassCastException.
 */
package evnovik.app;

import android.content.Context;
import android.os.Looper;

public final class SignInClientFactory extends ApiDescriptor.ClientBuilder
{
    @Override
    public final ApiDescriptor.Client createClient(Context context, Looper looper, ClientSettings settings, Object object, ConnectionListener connectionListener, ConnectionFailureListener failureListener)
    {
        SignInSettings signinoptions = (SignInSettings)object;
        return new SignInApiClient(context, looper, settings, signinoptions, connectionListener, failureListener);
    }
}

/*
 * Sign-in callback whose disconnect, sign-out and sign-in-result handlers all throw
 * UnsupportedOperationException. Code paths that should actually receive one of these events need
 * a subclass that overrides it.
 */
package evnovik.app;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class UnsupportedSignInCallbacks extends SignInCallbackStub
{
    @Override
    public void onDisconnect(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOut(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignInResult(GoogleSignInAccount account, Status status)
    {
        throw new UnsupportedOperationException();
    }
}

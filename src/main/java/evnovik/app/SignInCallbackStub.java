/*
 * Receives Google Sign-In results over Binder under the sign-in callbacks descriptor and routes
 * each transaction code to one callback. Code 101 carries an account and a Status for sign-in, 102
 * a Status for sign-out, and 103 a Status for revoking access.
 */
package evnovik.app;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbackStub extends BinderStub implements SignInCallbacks {
    public SignInCallbackStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 101: {
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) SignInParcelHelper.readTypedObject(data, GoogleSignInAccount.CREATOR);
                Status status = (Status) SignInParcelHelper.readTypedObject(data, Status.CREATOR);
                // Each case reads its arguments in the order they were written and checks that
                // nothing is left unread before calling back.
                SignInParcelHelper.enforceNoDataAvail(data);
                onSignInComplete(googleSignInAccount, status);
                break;
            }
            case 102: {
                Status status = (Status) SignInParcelHelper.readTypedObject(data, Status.CREATOR);
                SignInParcelHelper.enforceNoDataAvail(data);
                onSignOutComplete(status);
                break;
            }
            case 103: {
                Status status = (Status) SignInParcelHelper.readTypedObject(data, Status.CREATOR);
                SignInParcelHelper.enforceNoDataAvail(data);
                onRevokeAccessComplete(status);
                break;
            }
            default:
                // Unknown transaction code: not handled here
                return false;
        }
        // A no-exception reply is written only for the three handled codes.
        reply.writeNoException();
        return true;
    }
}

/*
 * Holder that pairs a sign-in Status with its GoogleSignInAccount; both fields are public and set
 * by the caller, and the getters return them unchanged, null included.
 */
package evnovik.app;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResult implements StatusResult {

    public Status status;
    public GoogleSignInAccount account;

    public GoogleSignInAccount getAccount() {
        return account;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}

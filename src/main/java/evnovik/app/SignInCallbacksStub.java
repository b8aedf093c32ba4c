/*
 * Binder stub for the ISignInCallbacks interface named in its constructor, which unpacks each
 * incoming transaction by its code. For each known code it reads the expected parcelables in
 * order, checks that the parcel holds nothing more, writes a no-exception reply and returns true.
 * Unknown codes return false, which marks the transaction as not handled. Only code 8 passes its
 * decoded value on.
 */
package evnovik.app;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInResponseCallback {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 3:
                // Reads must follow the order in which the sender wrote the values; here that is a
                // ConnectionResult, then a zaa.
                ConnectionResult connectionResultArg = (ConnectionResult) ParcelHelper.createParcelable(data, ConnectionResult.CREATOR);
                zaa resolveAccountResponseArg = (zaa) ParcelHelper.createParcelable(data, zaa.CREATOR);
                // Every handled code calls checkNoDataLeft after its reads and before the reply is
                // written.
                ParcelHelper.checkNoDataLeft(data);
                break;
            case 4:
                Status statusArg = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
                ParcelHelper.checkNoDataLeft(data);
                break;
            case 6:
                Status checkServerAuthResultArg = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
                ParcelHelper.checkNoDataLeft(data);
                break;
            case 7:
                Status statusArg2 = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccountArg = (GoogleSignInAccount) ParcelHelper.createParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelHelper.checkNoDataLeft(data);
                break;
            case 8:
                zak saveAccountLinkingTokenResultArg = (zak) ParcelHelper.createParcelable(data, zak.CREATOR);
                ParcelHelper.checkNoDataLeft(data);
                // This is the only case that forwards its decoded value, passing it to
                // deliverResponse.
                deliverResponse(saveAccountLinkingTokenResultArg);
                break;
            case 9:
                zag getSignInStatusResultArg = (zag) ParcelHelper.createParcelable(data, zag.CREATOR);
                ParcelHelper.checkNoDataLeft(data);
                break;
            // Codes outside this set, such as 5, write no reply.
            default:
                return false;
        }
        // The reply is written only for handled codes, after their data has been fully read.
        reply.writeNoException();
        return true;
    }
}

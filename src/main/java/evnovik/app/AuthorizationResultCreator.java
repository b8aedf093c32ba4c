/*
 * Rebuilds an AuthorizationResult from a parcel laid out as a container of tagged fields. It reads
 * where the container ends, then reads one field header at a time, uses the header's field id to
 * pick which of six values to fill, and hands the header back to the reader so it knows the
 * field's extent. Any value whose id never appears stays null in the result.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

public final class AuthorizationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop below, so reading stops at this container's end
        // and not at the end of the whole parcel.
        int container = ParcelReader.readContainerEnd(parcel);
        String accessToken = null;
        String serverAuthCode = null;
        String idToken = null;
        ArrayList<String> grantedScopes = null;
        GoogleSignInAccount googleSignInAccount = null;
        PendingIntent pendingIntent = null;

        // Fields may come in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < container) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    accessToken = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    grantedScopes = ParcelReader.readStringList(parcel, header);
                    break;
                case 5:
                    googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 6:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped by their header so the following fields still
                    // line up.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        // Checks the read position against the container end once every field is consumed.
        ParcelReader.validateEnd(parcel, container);
        return new AuthorizationResult(accessToken, serverAuthCode, idToken, grantedScopes, googleSignInAccount, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of length i with every slot null.
        return new AuthorizationResult[i];
    }
}

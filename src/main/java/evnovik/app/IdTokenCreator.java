/*
 * Rebuilds an IdToken from a Parcel by walking its tagged fields until the object's end position:
 * field 1 is the account type, field 2 the token string, and any other field id is skipped. A
 * field missing from the parcel is passed to the constructor as null.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops; the loop reads headers until dataPosition
        // reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String accountType = null;
        String idToken = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    accountType = ParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    idToken = ParcelReader.createString(parcel, header);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed IdToken array of the given size whose entries start as null.
        return new IdToken[size];
    }
}

/*
 * Rebuilds a zbp from a parcel written in field-header form, keeping field 1 as a Credential and
 * skipping every other field. newArray gives the framework a zbp array of the requested size.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zbp;

public final class CredentialCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i2 = ParcelReader.validateObjectHeader(parcel);
        Credential credential = null;
        // Reads fields until the end offset returned for the object header. If field 1 appears
        // twice, the last copy wins, and if it is absent the credential stays null.
        while (parcel.dataPosition() < i2) {
            int i3 = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(i3) != 1) {
                ParcelReader.skipUnknownField(parcel, i3);
            } else {
                credential = ParcelReader.createParcelable(parcel, i3, Credential.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, i2);
        return new zbp(credential);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i2) {
        return new zbp[i2];
    }
}

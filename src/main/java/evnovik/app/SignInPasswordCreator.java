/*
 * Rebuilds a SignInPassword from a field-tagged parcel. The object header gives the end position,
 * and fields are then read by id until that point: 1 is the id and 2 the password. A field missing
 * from the parcel leaves its value null.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;

public final class SignInPasswordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String id = null;
        String password = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    password = ParcelReader.readString(parcel, header);
                    break;
                // Unknown field ids are skipped by their header, so extra fields written by the
                // sender do not break the read.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new SignInPassword(id, password);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots typed as SignInPassword.
        return new SignInPassword[i];
    }
}

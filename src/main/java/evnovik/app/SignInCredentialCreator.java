/*
 * Rebuilds a SignInCredential from a Parcel of tagged fields, where each header's id names the
 * slot it fills. Ids 1 to 4 and 6 to 8 are strings, 5 is a Uri and 9 is a PublicKeyCredential.
 * Fields may arrive in any order and may be missing, in which case they stay null. newArray
 * supplies the typed array the Parcelable.Creator contract asks for.
 */
package evnovik.app;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readObjectEnd gives the offset where this object's fields stop; the loop never reads
        // past it.
        int end = ParcelReader.readObjectEnd(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        Uri uri = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        PublicKeyCredential credential = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    first = ParcelReader.readString(parcel, header);
                    // continue goes straight back to the loop test, so each header is handled once
                    // before the next is read.
                    continue;
                case 2:
                    second = ParcelReader.readString(parcel, header);
                    continue;
                case 3:
                    third = ParcelReader.readString(parcel, header);
                    continue;
                case 4:
                    fourth = ParcelReader.readString(parcel, header);
                    continue;
                case 5:
                    uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 6:
                    fifth = ParcelReader.readString(parcel, header);
                    continue;
                case 7:
                    sixth = ParcelReader.readString(parcel, header);
                    continue;
                case 8:
                    seventh = ParcelReader.readString(parcel, header);
                    continue;
                case 9:
                    credential = ParcelReader.readParcelable(parcel, header, PublicKeyCredential.CREATOR);
                    continue;
                default:
                    // Unknown ids are consumed rather than rejected, keeping later headers
                    // aligned.
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        // Fails if the cursor did not land exactly on the end offset.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow id order 1 to 9.
        return new SignInCredential(first, second, third, fourth, uri, fifth, sixth, seventh, credential);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInCredential[i];
    }
}

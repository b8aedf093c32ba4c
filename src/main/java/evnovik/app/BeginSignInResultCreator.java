/*
 * Parcelable creator that rebuilds a BeginSignInResult by reading field headers up to the object's
 * end, keeping only field 1 as a PendingIntent.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

public final class BeginSignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Any other field id is skipped; if field 1 never appears, the result gets a null
            // intent.
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BeginSignInResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInResult[i];
    }
}

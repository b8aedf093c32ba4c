/*
 * Rebuilds a zzaz from a parcel by reading tagged fields until the end position returned by the
 * header check, then constructs it from whatever was read.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzaz;

public final class BlobCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String stringValue = null;
        byte[] bytesValue = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int v = ParcelReader.getFieldId(header);
            // Field 1 fills the int, 2 the string and 3 the byte array, and any other id is
            // skipped, so a field absent from the parcel keeps its 0 or null default.
            if (v == 1) {
                intValue = ParcelReader.readInt(parcel, header);
            } else if (v == 2) {
                stringValue = ParcelReader.createString(parcel, header);
            } else if (v != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                bytesValue = ParcelReader.createByteArray(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzaz(intValue, stringValue, bytesValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i nulls, as the Parcelable.Creator contract expects.
        return new zzaz[i];
    }
}

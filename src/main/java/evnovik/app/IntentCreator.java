/*
 * Rebuilds a zaa from a Parcel: field 1 and field 2 are read as ints, field 3 as an Intent, and
 * other fields are skipped. Fields absent from the parcel leave 0 or null.
 */
package evnovik.app;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class IntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int value1 = 0;
        // end marks where this object's data stops; the loop reads field headers until the
        // position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        int value2 = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                value1 = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 2) {
                value2 = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                intent = ParcelReader.createParcelable(parcel, readHeader, Intent.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zaa(value1, value2, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }
}

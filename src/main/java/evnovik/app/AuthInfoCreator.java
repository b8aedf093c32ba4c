/*
 * Rebuilds a zzav object from a Parcel written in the field-tagged object layout. It reads the
 * object header to learn where the data ends, then reads tagged fields until that point and passes
 * the collected values to the zzav constructor. newArray supplies typed zzav arrays to the
 * Parcelable framework.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzav;

public final class AuthInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the data position just past this object, and the loop stops there.
        int end = ParcelReader.validateObjectHeader(parcel);
        int secondInt = 0;
        int firstInt = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // Fields 1 and 3 are ints and field 2 is a string; any other id is skipped, and a
            // field missing from the parcel keeps its default of 0 or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondInt = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    text = ParcelReader.createString(parcel, header);
                }
            } else {
                firstInt = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes field 1 first and field 3 last.
        return new zzav(firstInt, text, secondInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzav[i];
    }
}

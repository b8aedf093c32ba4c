/*
 * Rebuilds a zzl from a parcel of headed fields. Field 1 is an int, field 2 a zzj read through
 * zzj.CREATOR, and fields 3 and 4 binders. They are passed in that order to the constructor, and
 * unrecognised field ids are skipped.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;

public final class LocationParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        zzj request = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // The int field defaults to 1, not 0, when the parcel omits field 1.
        int i = 1;
        // Reads field by field until the position reaches the end returned by validateHeader.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                // The nested object is decoded by zzj's own creator and cast back to zzj.
                request = (zzj) ParcelReader.readParcelable(parcel, header, zzj.CREATOR);
            } else if (fieldId == 3) {
                iBinder = ParcelReader.readBinder(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                iBinder2 = ParcelReader.readBinder(parcel, header);
            }
        }
        // Checks that reading finished exactly at the end position before the result is built.
        ParcelReader.ensureEnd(parcel, end);
        return new zzl(i, request, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzl[i];
    }
}

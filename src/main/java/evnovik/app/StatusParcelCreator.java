/*
 * Reads a parcel holding one Status under field id 1 and wraps it in zzaa. Other fields are
 * skipped, and Status stays null if field 1 is missing.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = ParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < parcelSize) {
            int widgetType = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(widgetType) != 1) {
                ParcelReader.skipUnknownField(parcel, widgetType);
            } else {
                // If field 1 appears more than once, the last value wins.
                status = ParcelReader.createParcelable(parcel, widgetType, Status.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, parcelSize);
        return new zzaa(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaa[size];
    }
}

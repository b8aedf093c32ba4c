/*
 * Rebuilds an AccountChangeEvent from a parcel of tagged fields. It first reads the object's end
 * position, then reads one field header at a time and dispatches on its field id until the data
 * position reaches that end.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readEndPosition(parcel);
        long time = 0;
        String str = null;
        String str2 = null;
        int i = 0, i2 = 0, i3 = 0;
        // Ids 1 to 6 fill the constructor's arguments in order. Any other id goes to skipField. A
        // field that never appears keeps its zero or null default.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    time = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    i3 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, validateObjectHeader);
        return new AccountChangeEvent(i, time, str, i2, i3, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed as AccountChangeEvent[], so callers can cast it to that type.
        return new AccountChangeEvent[i];
    }
}

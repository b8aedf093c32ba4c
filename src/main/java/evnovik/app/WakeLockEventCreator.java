/*
 * Rebuilds a WakeLockEvent from a parcel by reading tagged fields up to the object's end offset,
 * then calls the fifteen-argument constructor. When a field is absent, a primitive defaults to 0,
 * 0.0 or false and an object to null. Ids 3, 7, 9 and any unknown id are skipped.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Locals are named by type, not by field id; the constructor call shows which id each one
        // holds.
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        String str = null;
        String str2 = null;
        ArrayList<String> arrayList = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        float f = 0.0f;
        boolean z = false;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                // Id 3 shares the default branch, so it is skipped like an unknown field.
                case 3:
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 4:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    arrayList = ParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    j3 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    str4 = ParcelReader.createString(parcel, header);
                    break;
                case 11:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    str5 = ParcelReader.createString(parcel, header);
                    break;
                case 13:
                    str6 = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    i4 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    f = ParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    j2 = ParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 18:
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order, taking ids 1, 2, 11, 4, 5, 6, 12, 8,
        // 14, 10, 13, 15, 16, 17, 18; moving arguments would swap values of the same type.
        return new WakeLockEvent(i3, j, i, str, i2, arrayList, str5, j3, i4, str4, str6, f, j2, str2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array for Parcelable.Creator; every entry starts null.
        return new WakeLockEvent[i];
    }
}

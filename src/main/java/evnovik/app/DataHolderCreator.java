/*
 * Rebuilds a DataHolder from a parcel written as tagged fields. Each field header gives an id;
 * known ids fill local values and other ids are skipped. The holder is then built from whatever
 * was read, and absent fields keep null or 0.
 */
package evnovik.app;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String[] stringArray = null;
        CursorWindow[] CursorWindowArray = null;
        Bundle bundle = null;
        int version = 0;
        int n3 = 0;
        // Returns the position where this object's data ends; the loop reads headers until it
        // reaches that position.
        int end = ParcelReader.readObjectHeader(parcel);
        block7:
        while (parcel.dataPosition() < end) {
            int pos = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(pos)) {
                default:
                    ParcelReader.skipField(parcel, pos);
                    continue block7;
                case 1000:
                    version = ParcelReader.readInt(parcel, pos);
                    continue block7;
                case 1:
                    stringArray = ParcelReader.readStringArray(parcel, pos);
                    continue block7;
                case 2:
                    CursorWindowArray = ParcelReader.readTypedArray(parcel, pos, CursorWindow.CREATOR);
                    continue block7;
                case 3:
                    n3 = ParcelReader.readInt(parcel, pos);
                    continue block7;
                // Field 4 breaks out of the switch and is read as the Bundle below; every other
                // case continues the loop before reaching that line.
                case 4:
            }
            bundle = ParcelReader.readBundle(parcel, pos);
        }
        // Fails if the reads did not land exactly on the recorded end.
        ParcelReader.checkEnd(parcel, end);
        DataHolder dh = new DataHolder(version, stringArray, CursorWindowArray, n3, bundle);
        dh.G();
        return dh;
    }

    @Override
    public final Object[] newArray(int n2) {
        return new DataHolder[n2];
    }
}

/*
 * Rebuilds a zac from a parcel of field-tagged entries: fields 1 and 3 are ints, field 2 is a
 * string, and other ids are skipped. Fields absent from the parcel keep 0 or null. The position
 * from validateObjectHeader bounds the loop, and ensureAtEnd is given that same position
 * afterwards.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zac;

public final class ZacCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int i = 0;
        int i2 = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int v = SafeParcelReader.getFieldId(header);
            if (v == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (v == 2) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (v != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i2 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zac(i, str, i2);
    }

    public final Object[] newArray(int i) {
        return new zac[i];
    }
}

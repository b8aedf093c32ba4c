/*
 * Rebuilds a ChannelIdValue from a parcel. It reads one field header at a time until the data
 * position reaches the object's end offset, then keeps field 2 as an int and fields 3 and 4 as
 * strings. Those values go to the constructor in the order 2, 3, 4.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

public final class ChannelIdValueCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int v = SafeParcelReader.getFieldId(header);
            if (v == 2) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (v == 3) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (v != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str2 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChannelIdValue(i, str, str2);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new ChannelIdValue[i];
    }
}

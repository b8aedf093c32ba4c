/*
 * Rebuilds a zzs object from a parcel laid out as a header followed by id-tagged fields. Fields 1
 * to 5 fill the five constructor arguments and unknown ids are skipped. Any field absent from the
 * parcel keeps the default set before the loop.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzs;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean flag = true;
        // validateObjectHeader returns the position where this object's data ends, which bounds
        // the read loop.
        int endPos = ParcelReader.validateObjectHeader(parcel);
        long interval = 50;
        float smallestDisplacement = 0.0f;
        long expiration = Long.MAX_VALUE;
        int num = Integer.MAX_VALUE;
        while (parcel.dataPosition() < endPos) {
            int parameter = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(parameter)) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, parameter);
                    break;
                case 2:
                    interval = ParcelReader.readLong(parcel, parameter);
                    break;
                case 3:
                    smallestDisplacement = ParcelReader.readFloat(parcel, parameter);
                    break;
                case 4:
                    expiration = ParcelReader.readLong(parcel, parameter);
                    break;
                case 5:
                    num = ParcelReader.readInt(parcel, parameter);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, parameter);
                    break;
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the end position found from the
        // header.
        ParcelReader.ensureAtEnd(parcel, endPos);
        return new zzs(flag, interval, smallestDisplacement, expiration, num);
    }
}

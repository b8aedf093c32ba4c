/*
 * Rebuilds a zzbe object from a Parcel written in the field-tagged layout. It reads the object
 * header for the end position, then reads tagged fields by id until that position and passes the
 * values to the zzbe constructor. Unknown ids are skipped, so a parcel with extra fields can still
 * be read. newArray supplies typed zzbe arrays to the Parcelable framework.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbe;

public final class LocationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        double firstDouble = 0.0d;
        double secondDouble = 0.0d;
        float floatValue = 0.0f;
        long longValue = 0;
        int firstInt = 0;
        short shortValue = 0;
        int secondInt = 0;
        // When field 9 is absent it stays -1, while every other number defaults to zero.
        int thirdInt = -1;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 1 to 9 hold a string, a long, a short, two doubles, a float and three ints, in
            // that order.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    shortValue = ParcelReader.readShort(parcel, header);
                    break;
                case 4:
                    firstDouble = ParcelReader.readDouble(parcel, header);
                    break;
                case 5:
                    secondDouble = ParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order is not the id order: the field 7 int comes right after the string,
        // and the field 2 long sits between the float and the field 8 int.
        return new zzbe(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbe[i];
    }
}

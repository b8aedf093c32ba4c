/*
 * Parcelable creator that rebuilds a zzba from a parcel written as tagged fields. It first reads
 * the object header to learn where the object ends. It then reads headers one at a time, and each
 * header's field id picks the reader, so fields may arrive in any order and any may be missing.
 * Once the end position is reached, the collected values go into the zzba constructor.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; the loop below stops reading fields
        // there.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Any field absent from the parcel keeps its default here: the shared zzba.J3 list, a null
        // request and null strings, false flags, and Long.MAX_VALUE for field 14.
        List list = zzba.J3;
        LocationRequest locationRequest = null;
        String string6 = null;
        String string10 = null;
        String string13 = null;
        boolean flag7 = false;
        boolean flag8 = false;
        boolean flag9 = false;
        boolean flag11 = false;
        boolean flag12 = false;
        long long14 = Long.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 2 to 4 have no case, so like any other id not listed they go to
            // skipUnknownField.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    locationRequest = ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 6:
                    string6 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    flag7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    flag9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    string10 = ParcelReader.createString(parcel, header);
                    break;
                case 11:
                    flag11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    flag12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    string13 = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    long14 = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs once all fields are consumed, to check the final read position against end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in ascending field-id order: 1, 5, 6 through 9, then 10 through 14.
        return new zzba(locationRequest, list, string6, flag7, flag8, flag9, string10, flag11, flag12, string13, long14);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array so the framework can hold unparcelled zzba instances.
        return new zzba[i];
    }
}

/*
 * Rebuilds a SafeParcelResponse from a Parcel by walking its field headers up to the end position
 * given by the object header. Field 1 gives the version code, which is 0 if absent. Field 2 gives
 * a nested Parcel, field 3 a zan read with its CREATOR, and any other id is skipped.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Parcel dataParcel = null;
        zan dictionary = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // The nested ifs act as a switch over ids 1, 2 and 3, and any other id falls through
            // to skipUnknownField.
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    dictionary = ParcelReader.createParcelable(parcel, header, zan.CREATOR);
                }
            } else {
                dataParcel = ParcelReader.createParcel(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(versionCode, dataParcel, dictionary);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}

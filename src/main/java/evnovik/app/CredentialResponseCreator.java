/*
 * Rebuilds a zzq from a parcel of headed fields. Field 1 is read as a long and fields 2, 3 and 4
 * as byte arrays, all passed in that order to the constructor. Any other field id is skipped, so
 * unknown fields do not stop the read.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzq;

public final class CredentialResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the position the field loop runs up to, so it marks the end of
        // this object's data.
        int end = ParcelReader.validateHeader(parcel);
        byte[] bArr = null;
        byte[] bArr2 = null;
        byte[] bArr3 = null;
        // Fields absent from the parcel keep these defaults, null arrays and 0 for the long.
        long j = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                j = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                bArr = ParcelReader.readByteArray(parcel, header);
            } else if (fieldId == 3) {
                bArr2 = ParcelReader.readByteArray(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                bArr3 = ParcelReader.readByteArray(parcel, header);
            }
        }
        // Called after the loop so a read that stopped short of or ran past the end position is
        // caught before the object is built.
        ParcelReader.ensureEnd(parcel, end);
        return new zzq(j, bArr, bArr2, bArr3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}

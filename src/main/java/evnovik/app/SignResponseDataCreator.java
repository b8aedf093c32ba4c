/*
 * Rebuilds a SignResponseData from a Parcel. The end offset comes from validateObjectHeader,
 * fields are read by id until that offset, and unlisted ids are skipped.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.SignResponseData;

public final class SignResponseDataCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Any field that never arrives stays null.
        byte[] firstBytes = null;
        String text = null;
        byte[] secondBytes = null;
        byte[] thirdBytes = null;
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids start at 2; id 1, like any other unlisted id, goes to skipUnknownField.
            switch(ParcelReader.getFieldId(header)) {
                case 2: {
                    firstBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                }
                case 3: {
                    text = ParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    secondBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                }
                case 5: {
                    thirdBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order: bytes from 2, the string from 3, bytes from 4 and 5.
        return new SignResponseData(firstBytes, text, secondBytes, thirdBytes);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new SignResponseData[size];
    }
}

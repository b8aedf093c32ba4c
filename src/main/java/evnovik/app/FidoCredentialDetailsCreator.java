/*
 * Rebuilds a FidoCredentialDetails from a Parcel. validateObjectHeader gives the end offset. Each
 * field header is then read and dispatched on its field id until the parcel position reaches that
 * offset, and ensureAtEnd checks the stop point before the object is built.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

public final class FidoCredentialDetailsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null for strings and byte arrays, false for both
        // flags.
        byte[] secondBytes = null;
        byte[] firstBytes = null;
        String firstString = null;
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and ids
        // outside 1 to 6 are skipped, so extra fields don't stop parsing.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    firstString = ParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    secondString = ParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    firstBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                }
                case 4: {
                    secondBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                }
                case 5: {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order: strings 1 and 2, byte arrays 3 and 4, flags 5 and 6.
        return new FidoCredentialDetails(firstString, secondString, firstBytes, secondBytes, firstFlag, secondFlag);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        // Array factory for the creator; its elements start as null.
        return new FidoCredentialDetails[size];
    }
}

/*
 * Rebuilds a UvmEntry from a parcel of numbered fields read up to the end returned by beginObject.
 * Field 1 is an int method, and fields 2 and 3 are shorts for the key and matcher protection
 * types. Unknown ids are skipped, and any field absent from the parcel stays 0.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UvmEntry;

public final class UvmEntryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int stop = ParcelReader.beginObject(parcel);
        int userVerificationMethod = 0;
        short keyProtectionType = 0;
        short matcherProtectionType = 0;

        while (parcel.dataPosition() < stop) {
            final int fieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    userVerificationMethod = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    keyProtectionType = ParcelReader.readShort(parcel, fieldHeader);
                    break;
                case 3:
                    matcherProtectionType = ParcelReader.readShort(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldHeader);
            }
        }

        ParcelReader.finishObject(parcel, stop);
        return new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Typed array for the Parcelable.Creator contract.
        return new UvmEntry[size];
    }
}

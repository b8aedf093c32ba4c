/*
 * Rebuilds PublicKeyCredentialParameters from a parcel. It reads field headers until the parcel
 * position reaches the end reported by validateObjectHeader. Field 2 becomes the type string,
 * field 3 the algorithm, and any other field is skipped.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

public final class PublicKeyCredentialParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = ParcelReader.validateObjectHeader(parcel);
        String type = null;
        // Left null when the parcel has no field 3, and passed on as null.
        Integer algorithm = null;
        while (parcel.dataPosition() < parcelSize) {
            int widgetType = ParcelReader.readHeader(parcel);
            int leastSignificantBits = ParcelReader.getFieldId(widgetType);
            if (leastSignificantBits == 2) {
                type = ParcelReader.createString(parcel, widgetType);
            } else if (leastSignificantBits == 3) {
                algorithm = ParcelReader.readIntegerObject(parcel, widgetType);
            } else {
                ParcelReader.skipUnknownField(parcel, widgetType);
            }
        }
        // Checks that the read position matches the end of the object after the loop.
        ParcelReader.ensureAtEnd(parcel, parcelSize);
        return new PublicKeyCredentialParameters(type, algorithm);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialParameters[size];
    }
}

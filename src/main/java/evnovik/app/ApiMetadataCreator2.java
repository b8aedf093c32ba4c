/*
 * Rebuilds an ApiMetadata from a parcel by walking its field headers up to the object's end
 * position: field 1 gives the ComplianceOptions, field 2 the test-key flag, and any other id is
 * skipped. createFromParcel only delegates to the static reader, so other code can call the reader
 * directly.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;

public final class ApiMetadataCreator2 implements Parcelable.Creator {
    public static final ApiMetadata createApiMetadata(Parcel parcel) {
        int end = ParcelReader.startObject(parcel);
        ComplianceOptions options = null;
        boolean useTestPublicKey = false;
        while (parcel.dataPosition() < end) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readFieldHeader);
            // A field missing from the parcel keeps its default, so an empty object yields null
            // options and a false flag.
            if (fieldId == 1) {
                options = ParcelReader.readParcelable(parcel, readFieldHeader, ComplianceOptions.CREATOR);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, readFieldHeader);
            } else {
                useTestPublicKey = ParcelReader.readBoolean(parcel, readFieldHeader);
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new ApiMetadata(options, useTestPublicKey);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createApiMetadata(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiMetadata[size];
    }
}

/*
 * Reads ApiMetadata from a parcel. If the next int is a fixed marker, the rest is parsed by
 * ApiMetadataReader; otherwise a default ApiMetadata is returned.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;

public final class ApiMetadataCreator implements Parcelable.Creator {
    public static final ApiMetadataCreator DEFAULT_INSTANCE = new ApiMetadataCreator(new ApiMetadataReader());

    public final Parcelable.Creator delegateCreator;

    public ApiMetadataCreator(Parcelable.Creator delegateCreator) {
        this.delegateCreator = delegateCreator;
    }

    public static ApiMetadataCreator getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        int readInt = parcel.readInt();
        // The marker int is consumed in both branches; on a match the reader continues from just
        // after it.
        if (readInt == -204102970) {
            return ApiMetadataReader.read(parcel);
        }
        // The read position is set to four bytes before the position this call started at.
        parcel.setDataPosition(dataPosition - 4);
        return ApiMetadata.D();
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiMetadata[size];
    }
}

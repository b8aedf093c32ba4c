/*
 * Rebuilds a RootTelemetryConfiguration from a parcel by reading field headers up to the object's
 * end position. It fills one local for each known id, skips any other id, then passes all five
 * values to the constructor.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.startObject(parcel);
        int i = 0;
        int count = 0;
        int batchPeriodMillis = 0;
        boolean logServices = false;
        boolean logTracing = false;
        while (parcel.dataPosition() < end) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readFieldHeader);
            // Id 1 maps to the first int, 2 and 3 to the two flags, 4 to the batch period and 5 to
            // the count. The constructor takes the count, id 5, last, after the batch period.
            // Missing fields stay 0 or false.
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, readFieldHeader);
            } else if (fieldId == 2) {
                logServices = ParcelReader.readBoolean(parcel, readFieldHeader);
            } else if (fieldId == 3) {
                logTracing = ParcelReader.readBoolean(parcel, readFieldHeader);
            } else if (fieldId == 4) {
                batchPeriodMillis = ParcelReader.readInt(parcel, readFieldHeader);
            } else if (fieldId != 5) {
                ParcelReader.skipField(parcel, readFieldHeader);
            } else {
                count = ParcelReader.readInt(parcel, readFieldHeader);
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new RootTelemetryConfiguration(i, logServices, logTracing, batchPeriodMillis, count);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}

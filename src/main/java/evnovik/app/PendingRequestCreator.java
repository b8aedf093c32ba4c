/*
 * Rebuilds a zzbq object from a parcel of numbered fields read up to the end position returned by
 * beginObject. Field 1 is a string list, 2 a PendingIntent and 3 a string tag; unknown ids are
 * skipped.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbq;

import java.util.ArrayList;

public final class PendingRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        ArrayList<String> geofenceRequestIds = null;
        PendingIntent pendingIntent = null;
        // The tag defaults to an empty string when field 3 is absent, while the list and intent
        // stay null.
        String tag = "";
        final int stop = ParcelReader.beginObject(parcel);

        while (parcel.dataPosition() < stop) {
            final int fieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    geofenceRequestIds = ParcelReader.readStringList(parcel, fieldHeader);
                    break;
                case 2:
                    pendingIntent = ParcelReader.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                    break;
                case 3:
                    tag = ParcelReader.readString(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldHeader);
            }
        }

        ParcelReader.finishObject(parcel, stop);
        return new zzbq(geofenceRequestIds, pendingIntent, tag);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Typed array for the Parcelable.Creator contract.
        return new zzbq[size];
    }
}

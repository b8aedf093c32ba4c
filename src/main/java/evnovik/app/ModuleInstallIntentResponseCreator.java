/*
 * Rebuilds a ModuleInstallIntentResponse from a parcel written as field-tagged entries. The
 * position returned by validateObjectHeader bounds the read loop. Field id 1 holds the
 * PendingIntent and any other id is skipped, so a parcel without field 1 yields a response with a
 * null intent.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    public final Object[] newArray(int i) {
        return new ModuleInstallIntentResponse[i];
    }
}

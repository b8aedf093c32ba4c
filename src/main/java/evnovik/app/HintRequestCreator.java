/*
 * Rebuilds a HintRequest from a Parcel laid out as tagged fields, where each field's header id
 * picks the slot it fills. Fields may come in any order. Absent ones keep their defaults (null,
 * false or 0), and unknown ids are skipped, so a parcel with extra fields still reads. newArray
 * returns a typed array, as the Parcelable.Creator contract requires.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String[] strings = null;
        int end = ParcelReader.readObjectEnd(parcel);
        String first = null;
        boolean thirdFlag = false;
        boolean secondFlag = false;
        boolean firstFlag = false;
        String second = null;
        CredentialPickerConfig config = null;
        int version = 0;
        // The loop runs until the end offset from readObjectEnd; each read moves dataPosition
        // forward.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    config = ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    strings = ParcelReader.readStringArray(parcel, header);
                    break;
                case 5:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    first = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    second = ParcelReader.readString(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // skipField consumes the unrecognized field so the next header read lines up.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the id order: the version field (id 1000) goes first.
        return new HintRequest(version, config, firstFlag, secondFlag, strings, thirdFlag, first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}

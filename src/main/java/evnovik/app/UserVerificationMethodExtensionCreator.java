package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;

public final class UserVerificationMethodExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only field 1 is read, other ids are skipped, and an absent field leaves false.
        int end = ParcelReader.startObject(parcel);
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(readFieldHeader) != 1) {
                ParcelReader.skipField(parcel, readFieldHeader);
            } else {
                z = ParcelReader.readBoolean(parcel, readFieldHeader);
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new UserVerificationMethodExtension(z);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed so callers can cast it to UserVerificationMethodExtension[].
        return new UserVerificationMethodExtension[i];
    }
}

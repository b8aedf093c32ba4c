/*
 * Rebuilds a GetPhoneNumberHintIntentRequest from a Parcel by reading field headers until the end
 * position given by pk2.K, keeping field 1 as an int and skipping every other field.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;

public final class PhoneHintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = pk2.K(parcel);
        int firstField = 0;
        while (parcel.dataPosition() < end) {
            int header = pk2.B(parcel);
            if (pk2.v(header) != 1) {
                pk2.J(parcel, header);
            } else {
                firstField = pk2.D(parcel, header);
            }
        }
        // If field 1 is absent the request is built with 0; if it repeats, the last value read
        // wins.
        pk2.u(parcel, end);
        return new GetPhoneNumberHintIntentRequest(firstField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetPhoneNumberHintIntentRequest[size];
    }
}

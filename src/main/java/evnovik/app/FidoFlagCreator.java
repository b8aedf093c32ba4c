/*
 * Builds zzad objects from a Parcel by walking its entries up to the position pk2.K returns. It
 * keeps the boolean from the entry whose header gives 1 under pk2.v and passes every other entry
 * to pk2.J. When no such entry appears, the flag stays false.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzad;

public final class FidoFlagCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = pk2.K(parcel);
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = pk2.B(parcel);
            if (pk2.v(header) != 1) {
                pk2.J(parcel, header);
            } else {
                z = pk2.w(parcel, header);
            }
        }
        pk2.u(parcel, end);
        return new zzad(z);
    }

    /**
     * Returns an array of length i for the caller to fill.
     */
    public final Object[] newArray(int i) {
        return new zzad[i];
    }
}

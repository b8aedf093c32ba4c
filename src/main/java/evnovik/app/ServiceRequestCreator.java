/*
 * Rebuilds a zax from a Parcel by walking field headers until the end position given by pk2.K,
 * reading fields 1 to 3 as ints and field 4 as a Scope array created through Scope.CREATOR.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Scope[] scopes;
        int end = pk2.K(parcel);
        int firstField = 0;
        int secondField = 0;
        int thirdField = 0;
        scopes = null;
        while (parcel.dataPosition() < end) {
            int header = pk2.B(parcel);
            // pk2.v extracts the field id from the header; ids other than 1 to 4 are skipped with
            // pk2.J, so unknown fields do not stop parsing.
            switch (pk2.v(header)) {
                case 1:
                    firstField = pk2.D(parcel, header);
                    break;
                case 2:
                    secondField = pk2.D(parcel, header);
                    break;
                case 3:
                    thirdField = pk2.D(parcel, header);
                    break;
                case 4:
                    scopes = pk2.s(parcel, header, Scope.CREATOR);
                    break;
                default:
                    pk2.J(parcel, header);
                    break;
            }
        }
        // Fields that are missing leave 0 or null scopes, and a repeated field keeps its last
        // value.
        pk2.u(parcel, end);
        return new zax(firstField, secondField, thirdField, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zax[size];
    }
}

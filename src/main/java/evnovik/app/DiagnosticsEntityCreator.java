/*
 * Builds a FavaDiagnosticsEntity from a parcel by reading tagged fields until the data position
 * reaches the end value obtained at the start. Field 1 fills the leading int, field 2 the text and
 * field 3 the trailing int; any other field id goes to pk2.J. Fields that never appear keep their
 * defaults of 0, null and 0. newArray returns a typed array of the requested size.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = pk2.K(in);
        int leadingInt = 0;
        String text = null;
        int trailingInt = 0;
        while (in.dataPosition() < end) {
            int header = pk2.B(in);
            int fieldId = pk2.v(header);
            switch (fieldId) {
                case 1:
                    leadingInt = pk2.D(in, header);
                    break;
                case 2:
                    text = pk2.p(in, header);
                    break;
                case 3:
                    trailingInt = pk2.D(in, header);
                    break;
                default:
                    pk2.J(in, header);
                    break;
            }
        }
        pk2.u(in, end);
        return new FavaDiagnosticsEntity(leadingInt, text, trailingInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FavaDiagnosticsEntity[i];
    }
}

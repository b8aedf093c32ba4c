package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of the object, and fields are read until the parcel reaches it.
        int arity = ParcelReader.validateObjectHeader(parcel);
        String pkg = null;
        int ver = 0;

        while (parcel.dataPosition() < arity) {
            int header = ParcelReader.readHeader(parcel);
            // Unknown field ids are skipped. Id 2 is the package string, id 1 the int, and a
            // missing field leaves null or 0.
            switch(ParcelReader.getFieldId(header)) {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 2:
                    pkg = ParcelReader.createString(parcel, header);
                    break;

                case 1:
                    ver = ParcelReader.readInt(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(parcel, arity);
        return new ClientIdentity(ver, pkg);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }
}

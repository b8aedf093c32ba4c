/*
 * Rebuilds a PublicKeyCredentialUserEntity from a Parcel laid out as field headers read by
 * ParcelReader. It reads the object header to get the end position, then loops over fields by id
 * until that position. Id 2 holds the id bytes, 3 the name, 4 the icon URL and 5 the URI. Any
 * other id is skipped, and a field absent from the parcel stays null in the built entity.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;

public final class PublicKeyCredentialUserEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int i = ParcelReader.validateObjectHeader(p);
        byte[] ID = null;
        String name = null;
        String iconURL = null;
        String URI = null;
        while (p.dataPosition() < i) {
            int header = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    ID = ParcelReader.createByteArray(p, header);
                    break;
                case 3:
                    name = ParcelReader.createString(p, header);
                    break;
                case 4:
                    iconURL = ParcelReader.createString(p, header);
                    break;
                case 5:
                    URI = ParcelReader.createString(p, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(p, i);
        return new PublicKeyCredentialUserEntity(ID, name, iconURL, URI);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null entries, which Parcelable.Creator expects callers to fill.
        return new PublicKeyCredentialUserEntity[i];
    }
}

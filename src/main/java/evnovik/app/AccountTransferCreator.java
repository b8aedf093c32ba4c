/*
 * Rebuilds a zzw object from a Parcel written as a sequence of tagged fields. createFromParcel
 * first learns where the object's data ends, then reads one field header at a time and dispatches
 * on the field id to a typed reader. Each id it reads goes into a set, which is passed to the zzw
 * constructor with the values. Ids other than 1 to 6 are skipped. After the loop the read position
 * must land exactly on the end offset, or a ParseException is thrown.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;
import java.util.Set;

public final class AccountTransferCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Only ids actually read are added, so a field that arrived holding 0 or null can be told
        // apart from one that never appeared and kept the default below.
        Set fields = new HashSet();
        int versionCode = 0;
        String packageName = null;
        int packageVersion = 0;
        byte[] hash = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        while (parcel.dataPosition() < end) {
            // The header value is passed unchanged to every typed reader and to skipField;
            // getFieldId pulls the id out of it.
            int position = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, position);
                    fields.add(1);
                    break;
                case 2:
                    packageName = ParcelReader.readString(parcel, position);
                    fields.add(2);
                    break;
                case 3:
                    packageVersion = ParcelReader.readInt(parcel, position);
                    fields.add(3);
                    break;
                case 4:
                    hash = ParcelReader.readByteArray(parcel, position);
                    fields.add(4);
                    break;
                case 5:
                    pendingIntent = ParcelReader.readParcelable(parcel, position, PendingIntent.CREATOR);
                    fields.add(5);
                    break;
                case 6:
                    deviceMetaData = ParcelReader.readParcelable(parcel, position, DeviceMetaData.CREATOR);
                    fields.add(6);
                    break;
                default:
                    ParcelReader.skipField(parcel, position);
                    break;
            }
        }
        // The loop exits once the position reaches or passes end; landing past it means the last
        // field ran beyond the object's bounds.
        if (parcel.dataPosition() == end) {
            return new zzw(fields, versionCode, packageName, packageVersion, hash, pendingIntent, deviceMetaData);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}

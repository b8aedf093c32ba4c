/*
 * Rebuilds a GoogleSignInAccount from a parcel written as tagged fields. The object header gives
 * the end offset. Each loop pass then reads one field header and uses its field id to pick the
 * local variable that receives the value. Unknown ids are skipped. After the end check, the twelve
 * values go to the constructor in field-id order. A field that never appears keeps its default of
 * null or 0.
 */
package evnovik.app;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns an empty typed array of the requested length, as the Parcelable.Creator contract
        // expects.
        return new GoogleSignInAccount[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        // The returned offset marks where this object's data stops; the loop reads fields until
        // the parcel position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel2);
        Uri uri = null;
        ArrayList arrayList = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            // Each header carries both the field id and the field's size; the read helpers use the
            // size to consume exactly that field.
            int header = ParcelReader.readHeader(parcel2);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readInt(parcel2, header);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel2, header);
                    break;
                case 3:
                    str2 = ParcelReader.createString(parcel2, header);
                    break;
                case 4:
                    str3 = ParcelReader.createString(parcel2, header);
                    break;
                case 5:
                    str4 = ParcelReader.createString(parcel2, header);
                    break;
                case 6:
                    uri = (Uri) ParcelReader.createParcelable(parcel2, header, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.createString(parcel2, header);
                    break;
                case 8:
                    j = ParcelReader.readLong(parcel2, header);
                    break;
                case 9:
                    str6 = ParcelReader.createString(parcel2, header);
                    break;
                case 10:
                    arrayList = ParcelReader.createTypedList(parcel2, header, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelReader.createString(parcel2, header);
                    break;
                case 12:
                    str8 = ParcelReader.createString(parcel2, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so the next header is still
                    // read from the right position.
                    ParcelReader.skipUnknownField(parcel2, header);
                    break;
            }
        }
        // Confirms that parsing stopped exactly at the end offset and did not run past it.
        ParcelReader.ensureAtEnd(parcel2, end);
        // Argument order follows field ids 1 to 12: the int from field 1 first, the Uri from field
        // 6 sixth, the long from field 8 eighth and the scope list from field 10 tenth.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }
}

/*
 * Rebuilds a GoogleSignInOptions from a Parcel laid out as tagged fields. The object header gives
 * where the object's data ends, and then each field header's id, from 1 to 10, selects which
 * constructor argument it fills. Ids may come in any order. Absent fields keep their defaults of
 * null, 0 or false. newArray serves Parcelable array creation.
 */
package evnovik.app;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the position where this object's data ends; the loop reads field headers until
        // it reaches it.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        Account account = null;
        String str = null;
        String str2 = null;
        ArrayList arrayList2 = null;
        String str3 = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    arrayList = ParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) ParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 4:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    z3 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    str = ParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    str2 = ParcelReader.createString(parcel, readHeader);
                    break;
                case 9:
                    arrayList2 = ParcelReader.createTypedList(parcel, readHeader, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    str3 = ParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Fields with any other id go to skipUnknownField and leave every argument
                    // unchanged.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The arguments follow field-id order: 1 the int, 2 the scopes, 3 the account, 4 to 6 the
        // three flags, 7 and 8 strings, 9 the extensions and 10 a string.
        return new GoogleSignInOptions(i, arrayList, account, z, z2, z3, str, str2, arrayList2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new GoogleSignInOptions[i];
    }
}

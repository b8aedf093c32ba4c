/*
 * Rebuilds an AuthorizationRequest from a Parcel. createFromParcel reads the object header to get
 * the end position, then reads field headers one at a time and keeps each recognised field's value
 * in a local. It then passes all eight values to the constructor in field-id order. newArray only
 * allocates a typed array of the requested size.
 */
package evnovik.app;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class AuthorizationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AuthorizationRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at null or false, so a field absent from the parcel still gives the
        // constructor a value.
        boolean booleanField8 = false;
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList scopes = null;
        String stringField2 = null;
        Account account = null;
        String stringField6 = null;
        String stringField7 = null;
        boolean booleanField3 = false;
        boolean booleanField4 = false;
        // Fields may arrive in any order, and the loop stops at the end position from the header.
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 2:
                    stringField2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    booleanField3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    booleanField4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 6:
                    stringField6 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringField7 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    booleanField8 = ParcelReader.readBoolean(parcel, header);
                    break;
                // Ids outside 1 to 8 are handed to skipUnknownField instead of being read, so the
                // loop still moves past them.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AuthorizationRequest(scopes, stringField2, booleanField3, booleanField4, account, stringField6, stringField7, booleanField8);
    }
}

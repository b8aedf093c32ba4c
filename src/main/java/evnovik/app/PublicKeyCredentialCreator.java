/*
 * Rebuilds a PublicKeyCredential from a parcel holding a header-delimited object. It reads tagged
 * fields until the object's end offset, keeps each known field in a local, then passes all eight
 * to the constructor. Fields may come in any order, and a field that never appears stays null.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class PublicKeyCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Offset where this object's data ends; the loop stops reading there.
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        byte[] bArr = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
        AuthenticatorErrorResponse authenticatorErrorResponse = null;
        AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            // Each header is read before its value and handed to the typed reader for that value.
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // If an id repeats, the later value overwrites the earlier one.
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    bArr = ParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    // Nested objects are built by the matching type's CREATOR.
                    authenticatorAttestationResponse = ParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    authenticatorAssertionResponse = ParcelReader.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    authenticatorErrorResponse = ParcelReader.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    authenticationExtensionsClientOutputs = ParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                case 8:
                    str3 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 8 are skipped, so extra fields do not stop parsing.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop with the end offset, so the final position is checked against the
        // object's bounds.
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows field ids 1 to 8.
        return new PublicKeyCredential(str, str2, bArr, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for arrays of the created type; every element starts
        // null.
        return new PublicKeyCredential[i];
    }
}

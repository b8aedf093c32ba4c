/*
 * Rebuilds a PublicKeyCredentialCreationOptions from a parcel. The loop reads one field header at
 * a time until the data position reaches the end offset taken from the object header. It switches
 * on the field id and stores the value in a matching local. Ids 2 through 12 each feed one
 * constructor argument, and nested objects are built through each type's own CREATOR. After the
 * loop, the locals are passed to the constructor in ascending id order.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class CreationOptionsCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's fields stop. The loop below keeps reading only
        // while the data position is below it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredentialRpEntity rpEntity = null;
        PublicKeyCredentialUserEntity userEntity = null;
        byte[] challenge = null;
        // The raw ArrayList locals hold the typed lists from fields 5 and 7. They stay null if
        // those ids never appear in the parcel.
        ArrayList parameters = null;
        // The timeout and the attestation conveyance are boxed, so an absent field reaches the
        // constructor as null rather than 0.
        Double timeoutSeconds = null;
        ArrayList excludeList = null;
        AuthenticatorSelectionCriteria authSelection = null;
        Integer attestationConveyance = null;
        TokenBinding tokenBinding = null;
        String attestationFormat = null;
        AuthenticationExtensions extensions = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each case only reassigns its local, so if an id appears twice the later value
            // replaces the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    rpEntity = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                    break;
                case 3:
                    userEntity = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                    break;
                case 4:
                    challenge = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                    break;
                case 6:
                    timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 7:
                    excludeList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 8:
                    authSelection = SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                    break;
                case 9:
                    attestationConveyance = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 10:
                    tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 11:
                    attestationFormat = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                // Unrecognised ids are skipped, so a parcel that carries extra fields still yields
                // the known ones.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This runs only after the loop has stopped at or beyond end, and it checks the final
        // position against that offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows the ids: 2 gives the rp entity, 3 the user entity, 4 the
        // challenge, and so on through 12, the extensions.
        return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, challenge, parameters, timeoutSeconds,
                excludeList, authSelection, attestationConveyance, tokenBinding, attestationFormat, extensions);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        // Builds a typed array of the requested length for the platform's array creation.
        return new PublicKeyCredentialCreationOptions[i];
    }
}

/*
 * Rebuilds AuthenticationExtensionsClientOutputs from a parcel written as a sized object of
 * numbered fields. createFromParcel reads field headers until the parcel position reaches the end
 * returned by beginObject. It sends each of ids 1 to 4 to the creator of its nested parcelable.
 * Any other id is skipped by its header, so unknown fields do not stop the read. Fields missing
 * from the parcel stay null in the result.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;

public final class ClientOutputsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        UvmEntries uvmEntries = null;
        zzf credentialProps = null;
        AuthenticationExtensionsCredPropsOutputs credPropsCredPropsOutputs = null;
        zzh largeBlob = null;
        final int stop = ParcelReader.beginObject(parcel);

        while (parcel.dataPosition() < stop) {
            final int fieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    uvmEntries = ParcelReader.readParcelable(parcel, fieldHeader, UvmEntries.CREATOR);
                    break;
                case 2:
                    credentialProps = ParcelReader.readParcelable(parcel, fieldHeader, zzf.CREATOR);
                    break;
                case 3:
                    credPropsCredPropsOutputs = ParcelReader.readParcelable(parcel, fieldHeader, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    break;
                case 4:
                    largeBlob = ParcelReader.readParcelable(parcel, fieldHeader, zzh.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldHeader);
            }
        }

        // Called with the same end position that beginObject returned, after the loop has consumed
        // every field.
        ParcelReader.finishObject(parcel, stop);
        return new AuthenticationExtensionsClientOutputs(uvmEntries, credentialProps, credPropsCredPropsOutputs, largeBlob);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Returns a typed array, as the Parcelable.Creator contract requires for arrays of this
        // result type.
        return new AuthenticationExtensionsClientOutputs[size];
    }
}

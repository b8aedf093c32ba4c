/*
 * Rebuilds a SignInConfiguration from a Parcel by reading tagged fields until the object's end
 * position: field 2 is the package name string, field 5 a GoogleSignInOptions built through its
 * CREATOR, and every other id is skipped. A field absent from the parcel is passed to the
 * constructor as null.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    packageName = ParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    googleSignInOptions = ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Runs after the loop so the position check against end comes before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(packageName, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of the given size whose entries start as null.
        return new SignInConfiguration[size];
    }
}

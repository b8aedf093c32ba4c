/*
 * Rebuilds a zzz from a Parcel. It reads field headers until the object's end offset, takes the
 * boolean from field 1 and skips any other field. It then checks the final position with
 * ensureAtEnd before wrapping the flag.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzz;

public final class BooleanFlagCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Stays false when field 1 is absent; if field 1 appears more than once, the last value read
      // wins.
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         if (ParcelReader.getFieldId(header) != 1) {
            ParcelReader.skipUnknownField(parcel, header);
         } else {
            flag = ParcelReader.readBoolean(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new zzz(flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzz[size];
   }
}

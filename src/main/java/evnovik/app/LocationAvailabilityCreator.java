/*
 * Rebuilds a LocationAvailability from a Parcel by reading field headers until the object's end
 * offset. Fields 1, 2 and 4 are ints, field 3 a long and field 5 a typed array built with
 * zzbo.CREATOR; any other field is skipped. ensureAtEnd checks the position before the object is
 * constructed.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzbo;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Defaults when fields are absent: 1000 for field 4, 1 for fields 1 and 2, 0 for the long
      // and null for the entries.
      int code = 1000;
      int firstStatus = 1;
      int secondStatus = 1;
      long time = 0L;
      zzbo[] entries = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        entries = ParcelReader.createTypedArray(parcel, header, zzbo.CREATOR);
                     }
                  } else {
                     code = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  time = ParcelReader.readLong(parcel, header);
               }
            } else {
               secondStatus = ParcelReader.readInt(parcel, header);
            }
         } else {
            firstStatus = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // Field 4 is passed first, ahead of fields 1, 2 and 3, so the constructor order differs from
      // the field-id order.
      return new LocationAvailability(code, firstStatus, secondStatus, time, entries);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LocationAvailability[size];
   }
}

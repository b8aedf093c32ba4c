/*
 * Rebuilds a Feature from a Parcel by reading field headers up to the object's end offset. Field 1
 * is the name string, 2 an int, 3 a long and 4 a boolean; any other field is skipped. ensureAtEnd
 * checks the position before the Feature is built.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Defaults for absent fields: int 0, flag false, long -1 and name null; a repeated field
      // keeps its last value.
      int intValue = 0;
      boolean flag = false;
      long longValue = -1L;
      String name = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelReader.skipUnknownField(parcel, header);
                  } else {
                     flag = ParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  longValue = ParcelReader.readLong(parcel, header);
               }
            } else {
               intValue = ParcelReader.readInt(parcel, header);
            }
         } else {
            name = ParcelReader.createString(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new Feature(name, intValue, longValue, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Feature[size];
   }
}

/*
 * Rebuilds a zzax object from a Parcel laid out as tagged fields, and makes typed zzax arrays. It
 * reads field 1 as an int and field 2 as a string and skips any other field id, so extra fields
 * written by a newer writer do not break reading.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzax;

public final class AuthStatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
    String str = null;
    int i = 0;
    // Fields may arrive in any order; a field that never appears leaves its default, 0 for the int
    // and null for the string.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        i = ParcelReader.readInt(parcel, readHeader);
      } else if (fieldId != 2) {
        ParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        str = ParcelReader.readString(parcel, readHeader);
      }
    }
    ParcelReader.finishHeader(parcel, validateObjectHeader);
    // Argument order matters: the int from field 1 comes first, then the string from field 2.
    return new zzax(i, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzax[i];
  }
}

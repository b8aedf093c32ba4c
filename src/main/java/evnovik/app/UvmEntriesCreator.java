/*
 * Rebuilds a UvmEntries object from a Parcel by scanning the object's fields and keeping the typed
 * UvmEntry list stored under field id 1.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import java.util.ArrayList;

public final class UvmEntriesCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    ArrayList arrayList = null;
    // Unknown field ids are skipped. If field 1 never appears, the list stays null and UvmEntries
    // receives null.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      if (ParcelReader.getFieldId(header) != 1) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        arrayList = ParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new UvmEntries(arrayList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UvmEntries[i];
  }
}

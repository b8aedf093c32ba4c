/*
 * Rebuilds a CredentialPickerConfig from a Parcel by reading tagged fields up to the end position
 * given by the object header, keeping fields 1000, 1, 2, 3 and 4 and skipping any others; a field
 * missing from the parcel leaves its value at 0 or false.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class CredentialPickerConfigCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = ParcelReader.validateObjectHeader(paramParcel);
    int j = 0;
    int k = 0;
    boolean bool1 = false;
    boolean bool2 = false;
    boolean bool3 = false;
    while (paramParcel.dataPosition() < i)
    {
      int m = ParcelReader.readHeader(paramParcel);
      switch (ParcelReader.getFieldId(m))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, m);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, m);
        break;
      case 1: 
        bool2 = ParcelReader.readBoolean(paramParcel, m);
        break;
      case 2: 
        bool3 = ParcelReader.readBoolean(paramParcel, m);
        break;
      case 3: 
        bool1 = ParcelReader.readBoolean(paramParcel, m);
        break;
      case 4: 
        k = ParcelReader.readInt(paramParcel, m);
      }
    }
    ParcelReader.ensureAtEnd(paramParcel, i);
    // Argument order differs from the field ids: field 1000 fills the first argument, fields 1 and
    // 2 the second and third, field 3 the fourth and field 4 the fifth.
    return new CredentialPickerConfig(j, bool2, bool3, bool1, k);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new CredentialPickerConfig[paramInt];
  }
}

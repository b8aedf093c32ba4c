/*
 * Rebuilds a LocationRequest from a Parcel written as tagged fields. validateObjectHeader gives
 * the end position. The loop then reads one field header at a time and, by its field id, fills one
 * of nine locals. Any field the parcel lacks keeps the default set before the loop. ensureAtEnd
 * then checks the read position against that end. newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
    // These defaults survive whenever the matching field id never appears in the parcel.
    int i = 102;
    long j = 3600000;
    long j2 = 600000;
    boolean z = false;
    long j3 = Long.MAX_VALUE;
    int i2 = Integer.MAX_VALUE;
    float f = 0.0f;
    long j4 = 0;
    boolean z2 = false;
    // Each pass consumes exactly one field, header included, so the loop stops at the end offset.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = ParcelReader.readHeader(parcel);
      int header = ParcelReader.getFieldId(readHeader);
      switch (header) {
        case 1:
          i = ParcelReader.readInt(parcel, readHeader);
          break;
        case 2:
          j = ParcelReader.readLong(parcel, readHeader);
          break;
        case 3:
          j2 = ParcelReader.readLong(parcel, readHeader);
          break;
        case 4:
          z = ParcelReader.readBoolean(parcel, readHeader);
          break;
        case 5:
          j3 = ParcelReader.readLong(parcel, readHeader);
          break;
        case 6:
          i2 = ParcelReader.readInt(parcel, readHeader);
          break;
        case 7:
          f = ParcelReader.readFloat(parcel, readHeader);
          break;
        case 8:
          j4 = ParcelReader.readLong(parcel, readHeader);
          break;
        case 9:
          z2 = ParcelReader.readBoolean(parcel, readHeader);
          break;
        default:
          // Unknown ids are skipped, so parcels carrying extra fields still decode.
          ParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // The constructor arguments follow field ids 1 through 9 in order.
    return new LocationRequest(i, j, j2, z, j3, i2, f, j4, z2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new LocationRequest[i];
  }
}

/*
 * Rebuilds a SaveAccountLinkingTokenRequest from a parcel written as an object header followed by
 * tagged fields. Fields are read in any order until the end position given by the header. Each
 * field is routed by its id, and the collected values are passed to the request's constructor.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

import java.util.ArrayList;

public final class SaveAccountLinkingTokenRequestCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Returns the end position of this object's data within the parcel.
      int end = ParcelReader.validateObjectHeader(parcel);
      // Fields absent from the parcel keep these defaults: null, or 0 for the int.
      int i = 0;
      PendingIntent pendingIntent = null;
      String str = null;
      String str2 = null;
      ArrayList<String> arrayList = null;
      String str3 = null;
      while (parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch (ParcelReader.getFieldId(header)) {
            case 1:
               pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
               break;
            case 2:
               str = ParcelReader.createString(parcel, header);
               break;
            case 3:
               str2 = ParcelReader.createString(parcel, header);
               break;
            case 4:
               arrayList = ParcelReader.createStringList(parcel, header);
               break;
            case 5:
               str3 = ParcelReader.createString(parcel, header);
               break;
            case 6:
               i = ParcelReader.readInt(parcel, header);
               break;
            default:
               // Unknown field ids are skipped, so extra fields do not stop parsing.
               ParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      // Checks that reading stopped exactly at the end position.
      ParcelReader.ensureAtEnd(parcel, end);
      return new SaveAccountLinkingTokenRequest(pendingIntent, str, str2, arrayList, str3, i);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SaveAccountLinkingTokenRequest[size];
   }
}

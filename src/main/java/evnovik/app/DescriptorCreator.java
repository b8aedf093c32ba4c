/*
 * Rebuilds a PublicKeyCredentialDescriptor from a Parcel by reading field headers up to the
 * object's end offset. Field 2 is a string, field 3 a byte array and field 4 a typed list built
 * with Transport.CREATOR; any other field is skipped. Once the loop ends, ensureAtEnd confirms the
 * position landed exactly on the end offset, and only then is the descriptor built.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

public final class DescriptorCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Each of these three stays null when its field is missing from the parcel, and the null is
      // passed straight to the constructor.
      String text = null;
      byte[] data = null;
      ArrayList transports = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  ParcelReader.skipUnknownField(parcel, header);
               } else {
                  transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
               }
            } else {
               data = ParcelReader.createByteArray(parcel, header);
            }
         } else {
            text = ParcelReader.createString(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new PublicKeyCredentialDescriptor(text, data, transports);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PublicKeyCredentialDescriptor[size];
   }
}

/*
 * Rebuilds an ActivityTransitionRequest from a Parcel that holds a field-tagged object. It reads
 * the object's end offset, then reads field headers until that offset. Field ids 1 to 4 go into
 * the transition list, a tag string, a client identity list and an attribution tag string. Any
 * other field id is skipped.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

public final class ActivityTransitionRequestCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and it bounds the loop
        // below.
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList<ActivityTransition> transitions = null;
        String tag = null;
        ArrayList<ClientIdentity> clientIdentities = null;
        String attributionTag = null;
        // Fields may come in any order. A field that never appears leaves its variable null, and
        // that null is passed to the constructor.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int field = ParcelReader.getFieldId(header);
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        if (field != 4) {
                            // The reader moves past a field with an unrecognised id, so newer
                            // writers with extra fields still parse.
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            attributionTag = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        clientIdentities = ParcelReader.createTypedList(
                                parcel, header, ClientIdentity.CREATOR);
                    }
                } else {
                    tag = ParcelReader.createString(parcel, header);
                }
            } else {
                transitions = ParcelReader.createTypedList(
                        parcel, header, ActivityTransition.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end offset before the request is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionRequest(
                transitions, tag, clientIdentities, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the concrete request type with every slot null.
        return new ActivityTransitionRequest[size];
    }
}

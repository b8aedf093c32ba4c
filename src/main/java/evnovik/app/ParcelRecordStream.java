/*
 * Reads and writes keyed fields on an Android Parcel. Each written field starts with a header of
 * two ints, a size slot and the key. setOutputField closes the previous field, remembers where the
 * new header begins and writes a 0 placeholder; closeField later patches that slot with the
 * field's total byte length. readField walks those headers from position, jumping by each stored
 * size until it meets the wanted key. Sub-streams share the parent's Parcel and its method and
 * class caches.
 */
package evnovik.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelRecordStream extends VersionedParcelBase {

    public final Parcel parcel;
    public final int start;
    public final int end;
    public int position;
    public final String indent;
    /**
     * Maps each output key to the offset of its size slot.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no field is open, so closeField does nothing.
     */
    public int currentKey = -1;
    public int lastKey = -1;

    public ParcelRecordStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(),
                "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelRecordStream(Parcel parcel, int start, int end, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    @Override
    public void writeByteArray(byte[] data) {
        if (data != null) {
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

    // Patches the size slot of the current field with the number of bytes written since it started.
    @Override
    public void closeField() {
        if (currentKey >= 0) {
            int position = offsets.get(currentKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(position);
            // The length counts from the size slot, header included: a slot at 100 with data
            // ending at 124 stores 24, exactly the step readField adds to position to reach the
            // next header.
            parcel.writeInt(dataPosition - position);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcelBase createSubParcel() {
        // If nothing has been scanned yet, the sub-stream may run to this stream's end; after
        // readField, position already points past the current field, and that offset bounds it.
        return new ParcelRecordStream(parcel, this.parcel.dataPosition(), position == start ? end : position, this.indent + "  ", this.readMethodCache, this.writeMethodCache, this.classCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean readField(int i) {
        while (position < end) {
            if (lastKey == i) {
                return true;
            }
            // Keys are compared as decimal text, and scanning stops once the last key read sorts
            // after i; with lastKey 7 and i 5 this returns false.
            if (String.valueOf(lastKey).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            parcel.setDataPosition(position);
            int fieldSize = parcel.readInt();
            // After the two reads the Parcel sits at the start of this field's data, ready for the
            // typed reads.
            lastKey = parcel.readInt();
            position += fieldSize;
        }
        return lastKey == i;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void setOutputField(int i) {
        closeField();
        currentKey = i;
        offsets.put(i, parcel.dataPosition());
        writeInt(0);
        writeInt(i);
    }

    @Override
    public void writeBoolean(boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }
}

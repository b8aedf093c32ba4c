/*
 * Writes typed fields into a Parcel in a tagged layout: each field starts with an int holding its
 * id in the low 16 bits and its byte size in the high 16. Fixed-size values go through writeHeader
 * with their size. Variable-length values use beginVariableHeader, write their data, and then call
 * finishVarHeader to go back and fill in the real length. A null value either leaves the field out
 * or, when the nullable flag is set, writes a header of size zero. Whole objects are framed the
 * same way between beginObjectHeader and finishObjectHeader.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    /**
     * Patches the placeholder just before pos with the number of bytes written since pos, then
     * returns to the end. Example: header at 0, placeholder at 4, pos 8; data ending at 28 puts 20
     * at offset 4 and leaves the position at 28.
     */
    public static void finishVarHeader(Parcel parcel, int pos) {
        int currentPos = parcel.dataPosition();
        int length = currentPos - pos;
        parcel.setDataPosition(pos - 4);
        parcel.writeInt(length);
        parcel.setDataPosition(currentPos);
    }

    // Writes a 1 marker, the object, then goes back and replaces the marker with the object's size.
    public static void writeTypedObject(Parcel parcel, Parcelable listItem, int i) {
        // The size counts only the bytes from pos2 to pos3, not the marker int itself, and no
        // field id comes before it, so this form works as an element inside arrays and lists.
        int pos1 = parcel.dataPosition();
        parcel.writeInt(1);
        int pos2 = parcel.dataPosition();
        listItem.writeToParcel(parcel, i);
        int pos3 = parcel.dataPosition();
        parcel.setDataPosition(pos1);
        parcel.writeInt(pos3 - pos2);
        parcel.setDataPosition(pos3);
    }

    /**
     * Opens an object frame with the same variable header a field uses, with 20293 as the field
     * id. The returned position must later be passed to finishObjectHeader, so nested frames close
     * in reverse order.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableHeader(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int pos) {
        finishVarHeader(parcel, pos);
    }

    /**
     * A boolean takes a full 4-byte int slot holding 1 or 0.
     */
    public static void writeBoolean(Parcel parcel, int field, boolean value) {
        writeHeader(parcel, field, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null Boolean writes a size-zero header only when nullable is set; otherwise the field is
     * left out entirely, and a reader sees it as absent.
     */
    public static void writeBooleanObject(Parcel parcel, int field, Boolean value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        writeHeader(parcel, field, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int field, Bundle bundle, boolean z) {
        if (bundle == null) {
            if (z) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        parcel.writeBundle(bundle);
        finishVarHeader(parcel, pos);
    }

    public static void writeByteArray(Parcel parcel, int i, byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeByteArray(bArr);
        finishVarHeader(parcel, beginVariableHeader);
    }

    /**
     * Writes the outer count and then each inner array through Parcel.writeByteArray, all inside
     * one variable header, so a reader can skip the whole field by its total length.
     */
    public static void writeByteArrayArray(Parcel parcel, int i, byte[][] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        int length = bArr.length;
        parcel.writeInt(length);
        for (byte[] bArr2 : bArr) {
            parcel.writeByteArray(bArr2);
        }
        finishVarHeader(parcel, beginVariableHeader);
    }

    public static void writeDouble(Parcel parcel, int field, double value) {
        writeHeader(parcel, field, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleObject(Parcel parcel, int field, Double value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        writeHeader(parcel, field, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int i, float val) {
        writeHeader(parcel, i, 4);
        parcel.writeFloat(val);
    }

    public static void writeStrongBinder(Parcel parcel, int i, IBinder iBinder, boolean z) {
        if (iBinder == null) {
            if (z) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishVarHeader(parcel, beginVariableHeader);
    }

    public static void writeInt(Parcel parcel, int field, int value) {
        writeHeader(parcel, field, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int field, int[] intArray, boolean nullable) {
        if (intArray == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        parcel.writeIntArray(intArray);
        finishVarHeader(parcel, pos);
    }

    public static void writeIntegerObject(Parcel parcel, int field, Integer value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        writeHeader(parcel, field, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int field, long value) {
        writeHeader(parcel, field, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int field, Long value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        writeHeader(parcel, field, 8);
        parcel.writeLong(value);
    }

    /**
     * Copies all of parcel2's bytes, from 0 to its dataSize, into this parcel as the field body.
     */
    public static void writeParcel(Parcel parcel, int i, Parcel parcel2, boolean z) {
        if (parcel2 == null) {
            if (z) {
                writeHeader(parcel, i, 0);
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.appendFrom(parcel2, 0, parcel2.dataSize());
        finishVarHeader(parcel, beginVariableHeader);
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable parcelable,
                                int n, boolean nullable) {
        if (parcelable == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        parcelable.writeToParcel(parcel, n);
        finishVarHeader(parcel, pos);
    }

    /**
     * A short is widened and stored in a 4-byte int slot, so its header size is 4, the same as
     * writeInt.
     */
    public static void writeShort(Parcel parcel, int field, short value) {
        writeHeader(parcel, field, 4);
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int field, String value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        parcel.writeString(value);
        finishVarHeader(parcel, pos);
    }

    public static void writeStringArray(Parcel parcel, int field, String[] stringArray, boolean nullable) {
        if (stringArray == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        parcel.writeStringArray(stringArray);
        finishVarHeader(parcel, pos);
    }

    public static void writeStringList(Parcel parcel, int field, List<String> stringList, boolean nullable) {
        if (stringList == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int n = beginVariableHeader(parcel, field);
        parcel.writeStringList(stringList);
        finishVarHeader(parcel, n);
    }

    /**
     * Writes the element count, then for each element either a size-prefixed object through
     * writeTypedObject with nParcels as its flags, or a lone 0 for null. Example: [a, null] gives
     * 2, a's size, a's bytes, then 0.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int field,
                                                              T[] parcelableArray, int nParcels, boolean nullable) {
        if (parcelableArray == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        int nParcelables = parcelableArray.length;
        parcel.writeInt(nParcelables);
        for (int i = 0; i < nParcelables; ++i) {
            T parcelable = parcelableArray[i];
            if (parcelable != null) {
                writeTypedObject(parcel, parcelable, nParcels);
            } else {
                parcel.writeInt(0);
            }
        }
        finishVarHeader(parcel, pos);
    }

    /**
     * Uses the same layout as writeTypedArray, but every element is written with flags 0.
     */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int field,
                                                             List<T> parcelableList, boolean nullable) {
        if (parcelableList == null) {
            if (nullable) {
                writeHeader(parcel, field, 0);
            }
            return;
        }
        int pos = beginVariableHeader(parcel, field);
        int nParcelables = parcelableList.size();
        parcel.writeInt(nParcelables);
        for (int i = 0; i < nParcelables; ++i) {
            T parcelable = parcelableList.get(i);
            if (parcelable != null) {
                writeTypedObject(parcel, parcelable, 0);
            } else {
                parcel.writeInt(0);
            }
        }
        finishVarHeader(parcel, pos);
    }

    /**
     * Packs the field id and size into one int. Example: field 3 with size 4 gives 3 | (4 << 16) =
     * 0x00040003.
     */
    public static void writeHeader(Parcel parcel, int field, int type) {
        parcel.writeInt(field | (type << 16));
    }

    /**
     * Setting all upper 16 bits marks a variable-length field whose size follows in the next int.
     * The method writes 0 as that placeholder and returns the position just after it for
     * finishVarHeader.
     */
    public static int beginVariableHeader(Parcel parcel, int field) {
        parcel.writeInt(field | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}

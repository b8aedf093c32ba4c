/*
 * Fixed-layout binary index record: two keys followed by five 32-bit ints (offset, flags, count,
 * size, checksum). read and writeTo use the same field order, so any change to one must be
 * mirrored in the other or existing data will misparse.
 */
package evnovik.app;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IndexEntry extends BinaryRecord {
    public final EntryKey startKey;
    public final EntryKey endKey;
    public final long offset;
    public final int flags;
    public final int count;
    public final int size;
    public final long checksum;

    public IndexEntry(EntryKey startKey, EntryKey endKey, long offset, int flags, int count, int size, long checksum) {
        this.startKey = startKey;
        this.endKey = endKey;
        this.offset = offset;
        this.flags = flags;
        this.count = count;
        this.size = size;
        this.checksum = checksum;
    }

    public static IndexEntry read(DataInputStream inputStream, byte[] temp) throws IOException {
        // The same temp buffer serves both key reads, so the start key must be fully read before
        // the end key reuses it.
        EntryKey startKey = EntryKey.read(inputStream, temp);
        EntryKey endKey = EntryKey.read(inputStream, temp);
        // offset and checksum are stored as unsigned 32-bit values
        long offset = inputStream.readInt() & 0xffffffffL;
        int flags = inputStream.readInt();
        int count = inputStream.readInt();
        int size = inputStream.readInt();
        long checksum = inputStream.readInt() & 0xffffffffL;
        return new IndexEntry(
                startKey,
                endKey,
                offset,
                flags,
                count,
                size,
                checksum);
    }

    @Override
    public void writeTo(DataOutputStream outputStream) throws IOException {
        startKey.write(outputStream);
        endKey.write(outputStream);
        // The cast keeps only the low 32 bits, which round-trips with read: an offset of
        // 4294967295 is written as -1 and read back as 4294967295.
        outputStream.writeInt((int) offset);
        outputStream.writeInt(flags);
        outputStream.writeInt(count);
        outputStream.writeInt(size);
        outputStream.writeInt((int) checksum);
    }
    @Override
    public String toString() {
        // Keys are separated by ". " and the numeric fields by single spaces, with offset and
        // checksum shown unsigned.
        return startKey + ". " + endKey + ". " + offset + ' ' + flags + ' ' + count + ' ' + size + ' ' + checksum;
    }
}

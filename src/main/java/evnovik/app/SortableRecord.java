/*
 * A record of three 16-bit numbers plus a RecordName payload. read decodes it from a stream and
 * serialize writes the same layout in the same order, so the two round-trip. Records sort by
 * recordX in descending order, then by recordY in ascending order.
 */
package evnovik.app;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SortableRecord extends ByteBase implements Comparable<SortableRecord> {
    @Deprecated
    public final RecordName legacyPayload;
    public final RecordName payload;
    public final int recordX;
    public final int recordY;
    public final int recordZ;

    public SortableRecord(int x, int y, int z, RecordName payload2) {
        this.recordX = x;
        this.recordY = y;
        this.recordZ = z;
        this.payload = payload2;
        this.legacyPayload = this.payload;
    }

    public static SortableRecord read(DataInputStream in, byte[] buf) throws IOException {
        // Each number is read as an unsigned short, 0 to 65535, before the payload is parsed with
        // the caller's buffer.
        return new SortableRecord(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), RecordName.parse(in, buf));
    }

    @Override // evnovik.app.ByteBase
    public void serialize(DataOutputStream out) throws IOException {
        // writeShort keeps only the low 16 bits, so only values from 0 to 65535 read back
        // unchanged.
        out.writeShort(this.recordX);
        out.writeShort(this.recordY);
        out.writeShort(this.recordZ);
        this.payload.write(out);
    }

    @Override
    public int compareTo(SortableRecord o) {
        // Example: x 5 against x 3 gives a negative result, so 5 sorts first; recordZ plays no
        // part, so records differing only in z compare equal.
        int z = o.recordX - this.recordX;
        if (z == 0) {
            return this.recordY - o.recordY;
        }
        return z;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.recordX + " " + this.recordY + " " + this.recordZ + " " + this.payload + ".";
    }
}

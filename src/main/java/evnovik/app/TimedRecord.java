/*
 * Holds the fixed fields of a signed record plus its signature: record type, algorithm, key tag,
 * label count, original TTL, signing and expiry times, a 16-bit fudge value and the signer name.
 * read parses one record from a stream. write emits the fixed part through writeFields followed by
 * the signature bytes, and toString renders a text form with UTC timestamps.
 */
package evnovik.app;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimedRecord extends ByteBase {
    public final ResourceRecord.Type recordType;
    public final DnssecConstants.SignatureAlgorithm algorithm;
    public final byte keyTag;
    public final byte labelCount;
    public final long originalTtl;
    public final Date signedAt;
    public final Date expiresAt;
    public final int fudge;
    public final DnsName signerName;
    public final byte[] signature;

    public TimedRecord(ResourceRecord.Type type, DnssecConstants.SignatureAlgorithm algo, byte keyTag, byte labels, long originalTtl, Date signedAt, Date expiresAt,
                       int fudge, DnsName signerName, byte[] signature) {
        super();
        this.recordType = type;
        this.keyTag = keyTag;
        // With algo null, the algorithm comes from fromByte applied to keyTag; read always passes
        // null, so parsed records take this path.
        this.algorithm = algo == null ? ((DnssecConstants.SignatureAlgorithm) null).fromByte(keyTag) : algo;
        this.labelCount = labels;
        this.originalTtl = originalTtl;
        this.signedAt = signedAt;
        this.expiresAt = expiresAt;
        this.fudge = fudge;
        this.signerName = signerName;
        this.signature = signature;
    }

    public static TimedRecord read(DataInputStream in, byte[] rData, int rLen) throws IOException {
        ResourceRecord.Type ncType = ResourceRecord.Type.fromValue(in.readUnsignedShort());
        // Masking then casting back to byte leaves the signed byte, so 0xC8 is stored as -56.
        byte keyTag = (byte) (in.readByte() & 0xFF);
        byte labels = (byte) (in.readByte() & 0xFF);
        // Masking with 0xFFFFFFFFL reads the 32-bit field as unsigned, so bytes FF FF FF FF give
        // 4294967295 rather than -1.
        long originalTtl = 0xFFFFFFFFL & in.readInt();
        // Seconds since the epoch are widened to long before the multiply by 1000, so the
        // millisecond value can't overflow int.
        Date signedAt = new Date((0xFFFFFFFFL & in.readInt()) * 1000L);
        Date expiresAt = new Date((0xFFFFFFFFL & in.readInt()) * 1000L);
        int fudge = in.readUnsignedShort();
        DnsName signerName = DnsName.parse(in, rData);
        int ofs = signerName.size();
        // the signature fills the rest of the record after the 18 fixed bytes and the name
        int sigLen = rLen - ofs - 18;
        // The 18 bytes are 2+1+1+4+4+4+2 for the fixed fields; for example, rLen 60 with a 13-byte
        // name leaves 29 signature bytes, and anything shorter than name plus 18 is rejected.
        if (sigLen < 0) {
            throw new IOException();
        }
        byte[] signature = new byte[sigLen];
        // A short read that returns fewer than sigLen bytes fails instead of leaving zero padding.
        if (in.read(signature) != sigLen) {
            throw new IOException();
        }
        return new TimedRecord(ncType, null, keyTag, labels, originalTtl, signedAt, expiresAt, fudge, signerName, signature);
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        this.writeFields(out);
        out.write(this.signature);
    }

    public void writeFields(DataOutputStream out) throws IOException {
        out.writeShort(this.recordType.getValue());
        out.writeByte(this.keyTag);
        out.writeByte(this.labelCount);
        // The cast keeps the low 32 bits, matching the unsigned read.
        out.writeInt((int) this.originalTtl);
        // Milliseconds go back to whole seconds, and any sub-second part is dropped.
        out.writeInt((int) (this.signedAt.getTime() / 1000L));
        out.writeInt((int) (this.expiresAt.getTime() / 1000L));
        out.writeShort(this.fudge);
        this.signerName.writeToStream(out);
    }

    @Override
    public String toString() {
        // Built per call because SimpleDateFormat instances are not thread-safe to share.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return this.recordType + " " + this.algorithm + ' ' + this.labelCount
            + ' ' + this.originalTtl + ' ' + df.format(this.signedAt) + ' ' + df.format(this.expiresAt) + ' ' +
                this.fudge + ' ' + this.signerName + ". " + Base64Encoder.encode(this.signature);
    }
}

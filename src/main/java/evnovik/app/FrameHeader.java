/*
 * Holds a domain name with a record type and class, the shape of a DNS question, and serialises it
 * as the name's bytes followed by two 16-bit fields. The byte form is built on first use and
 * cached. equals and hashCode both work on those bytes, so two headers are equal exactly when they
 * serialise identically. toBuilder places the header as the question of a new query builder.
 */
package evnovik.app;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * A name with its record type and class, serialisable to bytes.
 */
public class FrameHeader {
    public final DomainName header;

    public final ResourceRecord.Type kind;

    public final ResourceRecord.RecordClass mode;

    /**
     * When true, toBytes sets the top bit (0x8000) of the written class field.
     */
    public final boolean compressed;

    /**
     * Null until the first toBytes call; header, kind, mode and compressed are final, so the cache
     * is never rebuilt.
     */
    public byte[] cachedBytes;

    public FrameHeader(DomainName header, ResourceRecord.Type kind, ResourceRecord.RecordClass mode, boolean compressed) {
        this.header = header;
        this.kind = kind;
        this.mode = mode;
        this.compressed = compressed;
    }

    public FrameHeader(DomainName header, ResourceRecord.Type kind, ResourceRecord.RecordClass mode) {
        this(header, kind, mode, false);
    }

    // Reads a header from the stream.
    public FrameHeader(DataInputStream stream, byte[] readBuffer) throws IOException {
        // Reads the same layout toBytes writes: name first, then type and class as unsigned
        // big-endian 16-bit values; compressed is always false here.
        this.header = DomainName.parse(stream, readBuffer);
        this.kind = ResourceRecord.Type.fromValue(stream.readUnsignedShort());
        this.mode = ResourceRecord.RecordClass.fromValue(stream.readUnsignedShort());
        this.compressed = false;
    }

    public FrameHeader(DomainName header, ResourceRecord.Type kind) {
        // Defaults the class to IN, and through the chained constructor compressed to false.
        this(header, kind, ResourceRecord.RecordClass.IN);
    }

    public QueryMessage.Builder toBuilder() {
        QueryMessage.Builder builder = QueryMessage.builder();
        builder.setQuestion(this);
        return builder;
    }

    public byte[] toBytes() {
        if (cachedBytes == null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(512);
            DataOutputStream dos = new DataOutputStream(bos);
            try {
                header.writeTo(dos);
                dos.writeShort(kind.getValue());
                // The class value and flag share one field; for example, a class value of 1 with
                // compressed set is written as 0x8001.
                dos.writeShort(mode.getValue() | (compressed ? 0x8000 : 0));
                dos.flush();
            } catch (IOException e) {
                // There won't be any IOExceptions thrown from ByteArrayOutputStream.
                throw new RuntimeException(e);
            }
            cachedBytes = bos.toByteArray();
        }
        return cachedBytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FrameHeader)) {
            return false;
        }

        // Compare bytes of both objects
        return Arrays.equals(this.toBytes(), ((FrameHeader) other).toBytes());
    }

    @Override
    public int hashCode() {
        // Hashes the serialised bytes so that it agrees with equals.
        return Arrays.hashCode(this.toBytes());
    }

    @Override
    public String toString() {
        return header.asText() + ".\t" + mode + "\t" + kind;
    }
}

package evnovik.app;

import java.io.ByteArrayOutputStream;

/**
 * Writes a move or a state into bytes in the form DataReader reads: big-endian numbers, a byte
 * array as an unsigned short length and its bytes.
 */
public class ByteWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public ByteWriter writeByte(byte value) {
        out.write(value);
        return this;
    }

    public ByteWriter writeBool(boolean value) {
        out.write(value ? 1 : 0);
        return this;
    }

    public ByteWriter writeShort(short value) {
        // write(int) keeps only the low 8 bits, so this writes the high byte and then the low one:
        // 0x1234 gives 12 34.
        out.write(value >> 8);
        out.write(value);
        return this;
    }

    public ByteWriter writeInt(int value) {
        // An int goes as two shorts, high one first: 0x01020304 gives 01 02 03 04.
        writeShort((short) (value >> 16));
        return writeShort((short) value);
    }

    public ByteWriter writeBytes(byte[] bytes) {
        writeShort((short) bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}

package evnovik.app;

import java.io.ByteArrayOutputStream;

/**
 * Writes a move or a state into bytes in the form DataReader reads: big-endian numbers, a byte
 * array as an unsigned short length and its bytes.
 */
public class DataWriter2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public DataWriter2 writeByte(byte value) {
        out.write(value);
        return this;
    }

    public DataWriter2 writeBool(boolean value) {
        out.write(value ? 1 : 0);
        return this;
    }

    public DataWriter2 writeShort(short value) {
        out.write(value >> 8);
        out.write(value);
        return this;
    }

    public DataWriter2 writeInt(int value) {
        writeShort((short) (value >> 16));
        return writeShort((short) value);
    }

    public DataWriter2 writeBytes(byte[] bytes) {
        writeShort((short) bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}

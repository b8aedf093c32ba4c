package evnovik.app;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a game's state and actions from the bytes the server sends, in the order ByteWriter
 * writes them: big-endian numbers, a byte array and a list as an unsigned short count first.
 */
public class DataReader {
    public final ByteBuffer buffer;

    /**
     * Wraps the array without copying it. A new ByteBuffer is big-endian, which matches the
     * writer.
     */
    public DataReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    public boolean hasRemaining() {
        return buffer.hasRemaining();
    }

    public byte readByte() {
        return buffer.get();
    }

    public boolean readBool() {
        // Any non-zero byte reads as true.
        return buffer.get() != 0;
    }

    public short readShort() {
        return buffer.getShort();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public byte[] readBytes() {
        // The length is read unsigned, so 0xFFFF gives 65535 rather than -1. Too few bytes left
        // throws BufferUnderflowException.
        byte[] bytes = new byte[buffer.getShort() & 0xFFFF];
        buffer.get(bytes);
        return bytes;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public List<Integer> readIntList() {
        // The count is unsigned, as in readBytes, and is followed by four bytes per value.
        int count = buffer.getShort() & 0xFFFF;
        List<Integer> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++)
            values.add(buffer.getInt());
        return values;
    }
}

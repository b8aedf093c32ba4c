package evnovik.app;

/**
 * A typed value: a long, its high int first, type id 4 (TypedValueFactory).
 */
public class LongValueMessage implements Streamable {
    public long value;

    public LongValueMessage() {
    }

    public LongValueMessage(long value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 4;
    }

    public long getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        // Java reads the left operand first, so the high int comes first. The mask stops a
        // negative low int from filling the high bits with ones: 0x100000002 is read back from the
        // ints 1 and 2.
        value = (long) reader.readInt() << 32 | reader.readInt() & 0xFFFFFFFFL;
    }

    @Override
    public void write(ByteWriter writer) {
        // The high 32 bits are written first, then the low 32, the order read expects.
        writer.writeInt((int) (value >> 32)).writeInt((int) value);
    }
}

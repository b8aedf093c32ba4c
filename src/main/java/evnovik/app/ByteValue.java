/*
 * Wraps one int as a streamable byte value with type code 0x01; write keeps only the low eight
 * bits, so writing 300 sends 44.
 */
package evnovik.app;

public class ByteValue implements Streamable {
    public int value;

    public ByteValue() {}

    @Override
    public int getType() {
        return 0x01;
    }

    public ByteValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        value = reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeByte((byte) value);
    }
}

/*
 * Wraps one byte as a Streamable message with fixed type code 101. read and write each move only
 * that byte, so writing and then reading gives back byteValue.
 */
package evnovik.app;

public class ByteValueMessage implements Streamable {
    public byte byteValue;

    public ByteValueMessage(byte b) {
        this.byteValue = b;
    }

    @Override
    public int getType() {
        return 101;
    }

    @Override
    public void read(DataReader reader) {
        this.byteValue = reader.readByte();
    }

    /**
     * Writes exactly the one byte that read reads back.
     */
    @Override
    public void write(ByteWriter writer) {
        writer.writeByte(this.byteValue);
    }
}

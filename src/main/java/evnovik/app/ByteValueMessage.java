package evnovik.app;

/**
 * Message carrying one byte, identified by type code 101.
 */
public class ByteValueMessage implements Streamable {
    public byte byteValue;

    public ByteValueMessage(byte b) {
        this.byteValue = b;
    }

    @Override
    public int getTypeCode() {
        return 101;
    }

    @Override
    public void readFrom(DataReader reader) {
        this.byteValue = reader.readByte();
    }

    /**
     * Writes exactly the one byte that readFrom reads back.
     */
    @Override
    public void writeTo(DataWriter2 writer) {
        writer.writeByte(this.byteValue);
    }
}

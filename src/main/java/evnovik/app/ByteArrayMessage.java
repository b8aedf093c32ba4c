/*
 * Streamable message of type 0 whose whole payload is one byte array, written and read back
 * through the byte-array calls of the writer and reader.
 */
package evnovik.app;

public class ByteArrayMessage implements Streamable {

    public byte[] data;

    public ByteArrayMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void read(DataReader dataReader) {
        this.data = dataReader.readBytes();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeBytes(this.data);
    }
}

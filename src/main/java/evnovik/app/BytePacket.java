/*
 * Streamable of type 11 that carries one value as a single byte. write keeps the low 8 bits and
 * read sign-extends them, so 200 comes back as -56 and only values from -128 to 127 survive a
 * round trip.
 */
package evnovik.app;

public class BytePacket implements Streamable {
    public int value;

    public BytePacket() {
    }

    public BytePacket(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 11;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        value = (int) reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeByte((byte) value);
    }
}

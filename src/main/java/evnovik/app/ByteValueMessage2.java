/*
 * Streamable message of type 9 that carries one value, sent as a single byte.
 */
package evnovik.app;

public class ByteValueMessage2 implements Streamable {
    public int value;

    public ByteValueMessage2(int value) {
        this.value = value;
    }

    public ByteValueMessage2() {
    }

    @Override
    public int getType() {
        return 9;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void read(DataReader in) {
        this.value = in.readByte();
    }

    @Override
    public void write(ByteWriter out) {
        // The cast keeps only the low 8 bits, so a value of 300 is written as 44.
        out.writeByte((byte) value);
    }
}

/*
 * Streamable message of type 1 that carries two ints, each sent as a single byte.
 */
package evnovik.app;

public class BytePairMessage implements Streamable {

    public int first;
    public int second;

    public BytePairMessage(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void read(DataReader reader) {
        first = reader.readByte();
        second = reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        // The cast keeps only the low 8 bits, so 300 is written as 44 and 200 as -56.
        writer.writeByte((byte) first);
        writer.writeByte((byte) second);
    }
}

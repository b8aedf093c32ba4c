/*
 * Streamable packet of type 1 that carries two ints, each sent as a single byte.
 */
package evnovik.app;

public class BytePairPacket implements Streamable {
    public int first;
    public int second;

    public BytePairPacket(int first2, int second2) {
        this.first = first2;
        this.second = second2;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void read(DataReader reader) {
        this.first = reader.readByte();
        this.second = reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        // The byte cast keeps only the low 8 bits, so 300 is written as 44.
        writer.writeByte((byte) this.first);
        writer.writeByte((byte) this.second);
    }
}

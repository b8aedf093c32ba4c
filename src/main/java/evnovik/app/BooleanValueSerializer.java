package evnovik.app;

public class BooleanValueSerializer implements Streamable {
    public boolean value;

    public BooleanValueSerializer(boolean value) {
        this.value = value;
    }


    @Override
    public int getType() {
        // Type tag 4 identifies this stream entry.
        return 4;
    }

    @Override
    public void read(DataReader reader) {
        // The byte is signed, so only 1 to 127 read as true. Because write writes 1 or 0, a
        // round trip holds.
        value = reader.readByte() > 0;
    }

    @Override
    public void write(ByteWriter dataWriter2) {
        dataWriter2.writeByte((byte) (value ? 1 : 0));
    }
}

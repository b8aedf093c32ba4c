package evnovik.app;

/**
 * apply writes the last byte read, which is 0 before any read.
 */
public class ByteValueSerializer implements PacketCodec<ValueTarget> {
    public byte value;

    @Override
    public void apply(ValueTarget composite) {
        composite.putByte(value);
    }

    @Override
    public void read(DataReader reader) {
        value = reader.readByte();
    }
}

package evnovik.app;

/**
 * applyTo writes the last byte read, which is 0 before any readFrom.
 */
public class ByteValueSerializer implements Persistable<ValueTarget> {
    public byte value;

    @Override
    public void applyTo(ValueTarget composite) {
        composite.putByte(value);
    }

    @Override
    public void readFrom(DataReader reader) {
        value = reader.readByte();
    }
}

package evnovik.app;

/**
 * A typed value: a short, type id 8 (TypedValueFactory).
 */
public class DefaultCallbacks implements Streamable {
    public short value;

    public DefaultCallbacks() {
    }

    public DefaultCallbacks(short value) {
        this.value = value;
    }

    @Override
    public int getType() {
        // Type id 8 must agree with TypedValueFactory, or the value decodes as another type.
        return 8;
    }

    public short getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        value = reader.readShort();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeShort(value);
    }
}

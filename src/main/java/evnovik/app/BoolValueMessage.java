package evnovik.app;

/**
 * A typed value: a boolean, type id 6 (TypedValueFactory).
 */
public class BoolValueMessage implements Streamable {
    public boolean value;

    /**
     * Lets a value be made empty and then filled by read.
     */
    public BoolValueMessage() {
    }

    public BoolValueMessage(boolean value) {
        this.value = value;
    }

    @Override
    public int getType() {
        // Must stay 6, the id TypedValueFactory knows this value by. read and write must each stay
        // a single boolean.
        return 6;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        value = reader.readBool();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeBool(value);
    }
}

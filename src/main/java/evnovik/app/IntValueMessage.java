package evnovik.app;

/**
 * A typed value: an int, type id 2 (TypedValueFactory).
 */
public class IntValueMessage implements Streamable {
    public int value;

    /**
     * The empty form is filled in by read.
     */
    public IntValueMessage() {
    }

    public IntValueMessage(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        // Must match the id TypedValueFactory uses for this type.
        return 2;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reads exactly the one int that write puts out.
     */
    @Override
    public void read(DataReader reader) {
        value = reader.readInt();
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeInt(value);
    }
}

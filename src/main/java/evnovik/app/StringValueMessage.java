package evnovik.app;

/**
 * A typed value: a UTF-8 string, type id 3 (TypedValueFactory).
 */
public class StringValueMessage implements Streamable {
    public String value;

    /**
     * For read to fill; value stays null until then.
     */
    public StringValueMessage() {
    }

    public StringValueMessage(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 3;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        value = reader.readString();
    }

    @Override
    public void write(ByteWriter writer) {
        // Only the UTF-8 bytes are written here, with no length before them.
        writer.writeBytes(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}

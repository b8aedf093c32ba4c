package evnovik.app;

public class ByteValueField implements Streamable {
    public byte value;

    public ByteValueField(byte value) {
        this.value = value;
    }

    @Override // evnovik.app.Streamable
    public int getType() {
        // The message type; the payload is the one byte read and written.
        return 1;
    }

    @Override // evnovik.app.Streamable
    public void read(DataReader reader) {
        this.value = reader.readByte();
    }

    @Override // evnovik.app.Streamable
    public void write(ByteWriter writer) {
        writer.writeByte(this.value);
    }
}

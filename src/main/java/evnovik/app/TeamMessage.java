package evnovik.app;

/**
 * The bone yard tile a domino seat picks to draw (type 1, its place in the yard).
 */
public class TeamMessage implements Streamable {
    public int position;

    public TeamMessage(int position) {
        this.position = position;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void read(DataReader reader) {
        position = reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        // The cast cuts the position to one byte; only 0 to 127 keep their value as a signed byte.
        writer.writeByte((byte) position);
    }
}

package evnovik.app;

/**
 * The user picks a card of the pictures game (type 0, the card's index as one byte).
 */
public class TrackSelectMessage implements Streamable {
    public int index;

    public TrackSelectMessage(int index) {
        this.index = index;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void read(DataReader reader) {
        index = reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        // The cast keeps only the low eight bits, so index 300 would go out as 44.
        writer.writeByte((byte) index);
    }
}

package evnovik.app;

/**
 * A dooz point the user plays: type 0 a piece put on it, type 2 the piece taken from it.
 */
public class CellPacket implements Streamable {
    public final int type;
    public int cell;

    public CellPacket(int type, int cell) {
        this.type = type;
        this.cell = cell;
    }

    @Override
    public int getType() {
        // The type given at construction is sent: 0 to put a piece, 2 to take one.
        return type;
    }

    @Override
    public void read(DataReader reader) {
        cell = reader.readByte();
    }

    @Override
    public void write(ByteWriter writer) {
        // The cell is sent as one byte.
        writer.writeByte((byte) cell);
    }
}

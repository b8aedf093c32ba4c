package evnovik.app;

/**
 * A domino tile drawn from the bone yard (action type 1: the seat, and the tile, face down for the
 * other seats).
 */
public class DominoDrawn implements PacketCodec<RoomState> {
    public int seat;
    public Domino domino;

    @Override
    public void read(DataReader reader) {
        // The seat byte comes first, then the tile byte; the order must match the server.
        seat = reader.readByte();
        domino = Domino.read(reader);
    }

    @Override
    public void apply(RoomState state) {
        state.draw(seat, domino);
    }
}

package evnovik.app;

/**
 * A domino tile played (action type 0, as TaggedHeader writes it: the tile, and 1 for the head end or
 * 0 for the tail end) by the seat to move.
 */
public class DominoPlayed implements PacketCodec<RoomState> {
    public Domino domino;
    public boolean head;

    @Override
    public void read(DataReader reader) {
        domino = Domino.read(reader);
        // Any positive byte means the head end; zero or a negative byte means the tail.
        head = reader.readByte() > 0;
    }

    @Override
    public void apply(RoomState state) {
        // The packet carries no seat, so the move goes to the active seat.
        state.play(state.getActiveSeat(), domino, head);
    }
}

package evnovik.app;

/**
 * A dooz piece put on the board (action type 0, the point): by the seat to move, from its hand.
 */
public class BasicServiceType implements PacketCodec<BoardGame> {
    public int cell;

    @Override
    public void read(DataReader reader) {
        // One byte: the index of one of the board's 24 points.
        cell = reader.readByte();
    }

    @Override
    public void apply(BoardGame game) {
        game.place(cell);
    }
}

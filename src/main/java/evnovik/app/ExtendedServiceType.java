package evnovik.app;

/**
 * A dooz piece taken after a mill (action type 2, the point): by the seat to move.
 */
public class ExtendedServiceType implements PacketCodec<BoardGame> {
    public int cell;

    @Override
    public void read(DataReader reader) {
        // A point from 0 to 23 fits one byte; the range is not checked here.
        cell = reader.readByte();
    }

    @Override
    public void apply(BoardGame game) {
        game.remove(cell);
    }
}

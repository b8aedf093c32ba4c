package evnovik.app;

/**
 * An othello move as the server relays it (action type 1, the ByteValue the mover sent): the square,
 * played by the seat whose turn it is.
 */
public class OthelloMove implements PacketCodec<PageListener> {
    public int square;

    @Override
    public void read(DataReader reader) {
        // One byte, the square 0 to 63. The mover is not sent; the state's turn gives it.
        square = reader.readByte();
    }

    @Override
    public void apply(PageListener state) {
        state.move(square);
    }
}

package evnovik.app;

/**
 * A chess clock as the server keeps it: the clock's index (0 white, 1 black) as a byte and its
 * milliseconds left as an int. A clock at zero loses the game for its side.
 */
public class TertiaryController implements PacketCodec<ChessState> {
    public int index;
    public int time;

    @Override
    public void read(DataReader reader) {
        index = reader.readByte();
        time = reader.readInt();
    }

    @Override
    public void apply(ChessState state) {
        // Only a game still open is decided, so a result already set stays. Index 0, white, at
        // zero or below gives BlackWon.
        if (time <= 0 && state.getOutcome() == GameOutcome.NotFinished)
            state.setOutcome(index == 0 ? GameOutcome.BlackWon : GameOutcome.WhiteWon);
        state.put(index, time);
    }
}

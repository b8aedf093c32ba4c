package evnovik.app;

/**
 * A chess move: the message the local user sends (type 1, the move in Codec's form) and the same
 * bytes as the action the server relays to the room, which plays the move on the state.
 */
public class SecondaryController implements PacketCodec<ChessState>, Streamable {
    public PairKey move;

    /**
     * Leaves move null until read fills it.
     */
    public SecondaryController() {
    }

    public SecondaryController(PairKey move) {
        this.move = move;
    }

    @Override
    public int getType() {
        // Type 1 tags the message; Codec.serialize and Codec.deserialize must stay symmetric so
        // the same bytes work both ways.
        return 1;
    }

    @Override
    public void read(DataReader reader) {
        move = Codec.deserialize(reader);
    }

    @Override
    public void write(ByteWriter writer) {
        Codec.serialize(move, writer);
    }

    @Override
    public void apply(ChessState state) {
        state.play(move);
    }
}

package evnovik.app;

/**
 * The domino turn passed on (action type 2, the seat to move next): the seat to move could neither
 * play nor draw.
 */
public class TurnPassed implements PacketCodec<RoomState> {
    public int seat;

    @Override
    public void read(DataReader reader) {
        // The next seat to move, read as one byte.
        seat = reader.readByte();
    }

    @Override
    public void apply(RoomState state) {
        state.pass(seat);
    }
}

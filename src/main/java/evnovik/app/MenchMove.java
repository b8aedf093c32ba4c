package evnovik.app;

/**
 * A Mench move as the server relays it: the cell of the token that goes the number rolled (one
 * byte). A token standing on the cell it reaches goes back to its owner's start.
 */
public class MenchMove implements PacketCodec<VoiceSession> {
    public int from;

    @Override
    public void read(DataReader reader) {
        from = reader.readByte();
    }

    @Override
    public void apply(VoiceSession state) {
        int seat = state.getCurrentTurn();
        MoveHelper rules = state.getStateSync();
        // The destination cell comes from the number already rolled.
        int to = rules.getCellAt(from);
        int captured = state.getCell(to).getOwner();
        int back = -1;
        if (captured >= 0) {
            // The captured token goes back before the mover lands on its cell.
            back = rules.findFirstCell(captured);
            state.getCell(back).setOwner(captured);
        }
        state.getCell(to).setOwner(seat);
        state.getCell(from).setOwner(-1);
        // Passing true resets the level when the seat rolls again.
        MenchRoll.endTurn(state, true);
        // Posted after the state changes; captured and back are -1 when nothing was taken.
        state.getAdapter().post(new MenchMoveEvent(seat, from, to, captured, back));
    }
}

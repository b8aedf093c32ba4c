package evnovik.app;

/**
 * A checkers move as the server relays it (the two square indexes of BytePairMessage): moves the
 * piece, takes the piece jumped over, crowns a man on the far row, and passes the turn unless the
 * piece that captured can capture again.
 */
public class CheckersMove implements PacketCodec<CheckersState> {
    public int from;
    public int to;

    @Override
    public void read(DataReader reader) {
        from = reader.readByte();
        to = reader.readByte();
    }

    @Override
    public void apply(CheckersState state) {
        CheckersBoard board = state.getBoard();
        // Read before the square is cleared, or the moved piece would be lost as 0.
        int piece = board.stateAt(from);
        // A negative result means no square lies between, so the move is a plain step.
        int captured = ReachUtils.bitIndexBetween(from, to);
        board.setState(from, 0);
        if (captured >= 0)
            board.setState(captured, 0);
        // A 6 is crowned on row 7 and a 4 on row 0, the rows they move towards.
        int row = CheckersBoard.indexToCoords(to).y;
        boolean promotion = (piece == 6 && row == 7) || (piece == 4 && row == 0);
        // Crowning adds 1, so a 6 becomes a 7 and a 4 becomes a 5.
        board.setState(to, promotion ? piece + 1 : piece);
        // A crowned piece ends the move.
        if (captured >= 0 && !promotion && !JumpFinder.findJumps(board, to).isEmpty()) {
            // The turn stays with the same side, and only this piece may move next.
            state.setForcedIndex(to);
        } else {
            state.setForcedIndex(-1);
            state.setTurn(1 - state.getTurn());
        }
        // Posted after the board, forced square and turn are updated, so listeners see the new
        // position.
        state.getAdapter().post(new CheckersMoveEvent(from, to, captured, promotion));
    }
}

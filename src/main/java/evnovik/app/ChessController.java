package evnovik.app;

import java.util.List;

/**
 * Chess for one room: seat 0 plays white and seat 1 black. The local user's move goes to the
 * server as a SecondaryController message, and each action the server relays is applied to the
 * state through ClassRegistry.
 */
public class ChessController extends AbstractGameController<ChessState> {
    public ChessController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new ChessState(), new ClassRegistry(), context, scheduler, sink);
    }

    @Override
    public boolean isMyTurn() {
        int seat = gameData.getLocalPlayer().getIndex();
        // Seat 0 is white: getColorIndex gives 0 when white is to move and 1 otherwise.
        return seat >= 0 && seat == ChessMoveGenerator.getColorIndex(state);
    }

    /**
     * The local user may move: the game is loaded and unfinished and it is their turn.
     */
    public boolean canAct() {
        return state.isLoaded() && state.getOutcome() == GameOutcome.NotFinished && isMyTurn();
    }

    public List<Square> getLegalTargets(Square square) {
        return ChessMoveGenerator.getLegalTargets(state.getBoard(), square);
    }

    public void move(Square from, Square to) {
        // A plain move; the board changes only when the server relays it back.
        sendMessage(new SecondaryController(new PairKey(from, to)));
    }

    public void promote(Square from, Square to, ChessPiece piece) {
        // The same message with the chosen piece added, for a pawn promotion.
        sendMessage(new SecondaryController(new PairKey(from, to, piece)));
    }

    /**
     * The pieces taken so far, both sides'.
     */
    public List<ChessPiece> getPieces() {
        // Derived from the board alone, so it follows every relayed move.
        return ChessMoveGenerator.getCapturedPieces(state.getBoard());
    }
}

package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

/** Chess targets as the screen asks them, and moves as the server relays them through the codec table. */
public class ChessRulesTest {
    /**
     * Shared by every state a test makes, so play() reads only the newest MoveEvent from the end
     * of the list.
     */
    final List<Object> events = new ArrayList<>();

    /**
     * A null FEN keeps the board as constructed, which the tests treat as the starting position.
     * The adapter is set before the FEN is loaded.
     */
    ChessState state(String fen) {
        ChessState state = new ChessState();
        state.setAdapter(events::add);
        if (fen != null) state.getBoard().loadFromFen(fen);
        return state;
    }

    /**
     * Goes through Codec and action type 1 as a relayed move would, so the byte form of the move
     * is tested too.
     */
    MoveEvent play(ChessState state, Square from, Square to, ChessPiece promotion) {
        ByteWriter writer = new ByteWriter();
        Codec.serialize(new PairKey(from, to, promotion), writer);
        new ClassRegistry().create(1, writer.toByteArray()).apply(state);
        // The scan has no lower bound, so it relies on every applied move adding a MoveEvent.
        for (int i = events.size() - 1; ; i--)
            if (events.get(i) instanceof MoveEvent) return (MoveEvent) events.get(i);
    }

    MoveEvent play(ChessState state, Square from, Square to) {
        return play(state, from, to, ChessPiece.NONE);
    }

    List<Square> targets(ChessState state, Square square) {
        return ChessMoveGenerator.getLegalTargets(state.getBoard(), square);
    }

    @Test
    public void piecesMoveByTheirRulesAndOnlyForTheSideToMove() {
        ChessState state = state(null);
        // The starting position has 20 moves: 16 pawn and 4 knight.
        assertEquals(20, PieceMoves.getThreats(state.getBoard()).size());
        // A List comparison, so the generator must list the single step before the double step.
        // The set comparisons below ignore order.
        assertEquals(Arrays.asList(Square.E3, Square.E4), targets(state, Square.E2));
        assertEquals(new HashSet<>(Arrays.asList(Square.F3, Square.H3)), new HashSet<>(targets(state, Square.G1)));
        assertTrue(targets(state, Square.F1).isEmpty());
        // Empty only because it is white's turn.
        assertTrue(targets(state, Square.E7).isEmpty());
        // the knight on d2 is pinned to its king by the bishop on b4
        state = state("4k3/8/8/8/1b6/8/3N4/4K3 w - - 0 1");
        assertTrue(targets(state, Square.D2).isEmpty());
        assertFalse(ChessMoveGenerator.isLegalMove(state.getBoard(), new PairKey(Square.D2, Square.F3)));
        // d2 is missing because the king's own knight stands there.
        assertEquals(new HashSet<>(Arrays.asList(Square.D1, Square.E2, Square.F1, Square.F2)),
                new HashSet<>(targets(state, Square.E1)));
    }

    @Test
    public void castlingMovesTheRookAndNeedsAFreeUnattackedPath() {
        ChessState state = state("r3k2r/8/8/8/8/8/8/R3K2R w KQkq - 0 1");
        // Castling is offered as the king's two-square step.
        assertTrue(targets(state, Square.E1).containsAll(Arrays.asList(Square.G1, Square.C1)));
        MoveEvent event = play(state, Square.E1, Square.G1);
        assertEquals(ChessPiece.WHITE_ROOK, state.getBoard().getPiece(Square.F1));
        assertEquals(ChessPiece.NONE, state.getBoard().getPiece(Square.H1));
        // The rook's squares are in the event so both of them get redrawn.
        assertTrue(event.getSquares().containsAll(Arrays.asList(Square.H1, Square.F1)));
        // Castling either side clears both of white's rights.
        assertEquals(CastlingRights.NONE, state.getBoard().getCastlingRights(PieceColor.WHITE));
        // black may castle queenside though b8 is attacked, not kingside over the attacked f8
        state = state("r3k2r/8/8/8/8/8/1R3R2/4K3 b kq - 0 1");
        List<Square> kingTargets = targets(state, Square.E8);
        assertTrue(kingTargets.contains(Square.C8));
        assertFalse(kingTargets.contains(Square.G8));
        // nor out of check, nor after the rook has moved
        assertFalse(targets(state("r3k2r/8/8/8/8/8/4R3/4K3 b kq - 0 1"), Square.E8).contains(Square.C8));
        state = state("r3k2r/8/8/8/8/8/8/4K3 b kq - 0 1");
        play(state, Square.H8, Square.H7);
        // White moves only to hand the turn back to black.
        play(state, Square.E1, Square.D1);
        assertFalse(targets(state, Square.E8).contains(Square.G8));
        assertTrue(targets(state, Square.E8).contains(Square.C8));
    }

    @Test
    public void pawnTakesEnPassantOnlyRightAfterTheTwoStep() {
        ChessState state = state("4k3/3p4/8/4P3/8/8/8/4K3 b - - 0 1");
        play(state, Square.D7, Square.D5);
        // The forward step comes before the en passant capture in the list.
        assertEquals(Arrays.asList(Square.E6, Square.D6), targets(state, Square.E5));
        MoveEvent event = play(state, Square.E5, Square.D6);
        assertEquals(ChessPiece.NONE, state.getBoard().getPiece(Square.D5));
        assertEquals(ChessPiece.WHITE_PAWN, state.getBoard().getPiece(Square.D6));
        assertTrue(event.isCaptured());
        assertEquals(ChessPiece.BLACK_PAWN, event.getCapturedPiece());
        assertTrue(event.getSquares().contains(Square.D5));

        // One white move and one black move in between take away the en passant capture.
        state = state("4k3/3p4/8/4P3/8/8/8/4K3 b - - 0 1");
        play(state, Square.D7, Square.D5);
        play(state, Square.E1, Square.E2);
        play(state, Square.E8, Square.E7);
        assertEquals(Collections.singletonList(Square.E6), targets(state, Square.E5));
    }

    @Test
    public void pawnOnTheLastRankBecomesThePieceChosen() {
        ChessState state = state("1r2k3/P7/8/8/8/8/8/4K3 w - - 0 1");
        assertTrue(ChessMoveGenerator.isPawnPromotion(state.getBoard(), Square.A7, Square.A8));
        assertFalse(ChessMoveGenerator.isPawnPromotion(state.getBoard(), Square.E1, Square.E2));
        assertEquals(new HashSet<>(Arrays.asList(Square.A8, Square.B8)), new HashSet<>(targets(state, Square.A7)));
        // A promoting move with no piece chosen is refused.
        assertFalse(state.getBoard().tryMove(new PairKey(Square.A7, Square.B8), true));
        MoveEvent event = play(state, Square.A7, Square.B8, ChessPiece.WHITE_KNIGHT);
        assertEquals(ChessPiece.WHITE_KNIGHT, state.getBoard().getPiece(Square.B8));
        assertEquals(ChessPiece.BLACK_ROOK, event.getCapturedPiece());
        // The key reads from-square, to-square, then the lowercase letter of the promoted piece.
        assertEquals("a7b8n", state.getBoard().getMoves().getLast().getKey().toString());
    }

    @Test
    public void mateWinsAndStalemateDraws() {
        ChessState state = state(null);
        play(state, Square.F2, Square.F3);
        play(state, Square.E7, Square.E5);
        // The sequence f3, e5, g4, Qh4 is the shortest mate, and it is not over before the queen's
        // move.
        MoveEvent event = play(state, Square.G2, Square.G4);
        assertFalse(event.isGameOver());
        event = play(state, Square.D8, Square.H4);
        assertTrue(event.check);
        assertTrue(event.isGameOver());
        assertTrue(state.getBoard().isCheck());
        // After mate it is still the mated side's turn, so this finds white's king.
        assertEquals(Square.E1, state.getBoard().getKingSquare(state.getBoard().getTurn()));
        assertEquals(GameOutcome.BlackWon, state.getOutcome());

        // in check, only the moves that answer it
        state = state("4k3/8/8/8/8/8/3q4/R3K3 w - - 0 1");
        assertTrue(state.getBoard().isCheck());
        assertTrue(targets(state, Square.A1).isEmpty());
        // The rook can neither block nor take on d2. The king may take the undefended queen.
        assertEquals(new HashSet<>(Arrays.asList(Square.D2, Square.F1)), new HashSet<>(targets(state, Square.E1)));

        state = state("7k/8/6K1/8/8/8/8/5Q2 w - - 0 1");
        // Qf7 leaves the h8 king with no move and not in check: stalemate, a draw.
        event = play(state, Square.F1, Square.F7);
        assertTrue(event.isGameOver());
        assertFalse(state.getBoard().isCheck());
        assertEquals(GameOutcome.Draw, state.getOutcome());
    }
}

package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Dooz's mills, the pieces a mill may take, and the end, as the state plays the relayed actions. */
public class DoozRulesTest {
    final List<Object> events = new ArrayList<>();

    /** A board of 24 points ('x' seat 0, 'o' seat 1, '.' empty), seat 0 to move. */
    BoardGame state(int board, String points, int hand0, int hand1) {
        BoardGame state = new BoardGame();
        state.setAdapter(events::add);
        ByteWriter snapshot = new ByteWriter().writeByte((byte) board);
        // The board is padded to 24 with empty points, and x, o and . are written as 0, 1 and 2.
        for (char point : String.format("%-24s", points).replace(' ', '.').toCharArray()) snapshot.writeByte((byte) "xo.".indexOf(point));
        // 0 puts seat 0 to move, followed by the two hands and a final 0.
        snapshot.writeByte((byte) 0).writeByte((byte) hand0).writeByte((byte) hand1).writeByte((byte) 0);
        state.read(new DataReader(snapshot.toByteArray()));
        return state;
    }

    /**
     * Action types in these tests: 0 places on a cell, 1 moves from the first cell to the second,
     * 2 removes a piece.
     */
    void play(BoardGame state, int type, int... cells) {
        byte[] data = new byte[cells.length];
        for (int i = 0; i < cells.length; i++) data[i] = (byte) cells[i];
        new ServiceTypeMap().create(type, data).apply(state);
    }

    /**
     * Assumes the last event is the mill list the move emitted; any other event fails the cast.
     */
    List<Placement> mills() {
        return ((ItemPosition) events.get(events.size() - 1)).getItems();
    }

    @Test
    public void millsAlongARingsSideAndAcrossTheRings() {
        // a ring's side: the seat keeps the turn to take a piece
        BoardGame state = state(9, "xx......o...............", 3, 3);
        play(state, 0, 2);
        assertEquals(1, mills().size());
        assertArrayEquals(new int[]{0, 1, 2}, mills().get(0).getCells());
        // Each mill formed owes one removal before the turn passes.
        assertEquals(1, state.getPendingMoves());
        assertEquals(0, state.getTurn());

        // the middles of the sides across the rings, two mills at once take two pieces
        state = state(9, "x.x......x.......x.o.o..", 3, 3);
        // Point 1 closes both 0, 1, 2 and 1, 9, 17.
        play(state, 0, 1);
        assertEquals(2, mills().size());
        assertEquals(2, state.getPendingMoves());

        // corners across the rings are a line only on the board of twelve
        state = state(9, "x.......x...............", 3, 3);
        // 0, 8, 16 is no line on this board, so the turn passes.
        play(state, 0, 16);
        assertTrue(mills().isEmpty());
        assertEquals(1, state.getTurn());
        state = state(12, "x.......x...............", 3, 3);
        play(state, 0, 16);
        assertEquals(1, mills().size());

        // a piece moved counts once: 3 to 2 closes 0, 1, 2; 1 to 9 leaves 1 empty, no mill with 17
        state = state(9, "xx.x....o..o....o", 0, 0);
        play(state, 1, 3, 2);
        assertEquals(1, mills().size());
        // The point the piece left is emptied.
        assertEquals(2, state.getTile(3).getPiece());
        state = state(9, ".x..........x....x..o.oo", 0, 0);
        play(state, 1, 1, 9);
        assertTrue(mills().isEmpty());
        assertEquals(1, state.getTurn());
    }

    @Test
    public void aMillTakesAPieceOutOfMillsUnlessAllAreInMills() {
        // Reza's 8, 9, 10 are a mill; 20 is not
        BoardGame state = state(9, "xx......ooo.........o...", 1, 0);
        play(state, 0, 2);
        DoozRules rules = state.getRules();
        // Refused: 9 is in Reza's mill, 1 is Ali's own piece, and 5 is empty.
        assertFalse(rules.canRemove(0, 9));
        assertFalse(rules.canRemove(0, 1));
        assertFalse(rules.canRemove(0, 5));
        assertTrue(rules.canRemove(0, 20));
        // With the only owed removal done, the turn passes to Reza.
        play(state, 2, 20);
        assertEquals(2, state.getTile(20).getPiece());
        assertEquals(0, state.getPendingMoves());
        assertEquals(1, state.getTurn());
        // every piece left is in a mill: any may go
        assertTrue(rules.canRemove(0, 9));
    }

    @Test
    public void aSeatLosesWithTwoPiecesOrNoMove() {
        // taking a third of three pieces with none in hand ends the game
        BoardGame state = state(9, "xx......o...........o.o.", 1, 0);
        play(state, 0, 2);
        play(state, 2, 8);
        assertTrue(state.isOver());
        assertEquals(1, state.getLoser());

        // a piece in hand keeps the seat in the game
        state = state(9, "xx......o...........o.o.", 1, 1);
        play(state, 0, 2);
        play(state, 2, 8);
        assertFalse(state.isOver());

        // Reza's three pieces are shut in once Ali moves 6 to 7
        state = state(9, "oxoxoxx", 0, 0);
        assertFalse(state.isOver());
        // Ali has nothing in hand, so this is a move from 6 to 7.
        play(state, 1, 6, 7);
        assertTrue(state.isOver());
        assertEquals(1, state.getLoser());
    }
}

package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

/** Othello's legal squares and flips, the pass and the end, as the state plays the relayed moves. */
public class OthelloRulesTest {
    final List<Object> events = new ArrayList<>();

    PageListener state(byte[] squares, int turn) {
        PageListener state = new PageListener();
        state.setAdapter(events::add);
        ByteWriter snapshot = new ByteWriter();
        for (byte square : squares) snapshot.writeByte(square);
        // The snapshot is the 64 square bytes followed by one byte for the seat to move.
        state.read(new DataReader(snapshot.writeByte((byte) turn).toByteArray()));
        return state;
    }

    byte[] empty() {
        byte[] squares = new byte[64];
        Arrays.fill(squares, (byte) 2);
        return squares;
    }

    void play(PageListener state, int square) {
        // A move of type 1 carries the square index as its only byte.
        new OthelloTypeMap().create(1, new byte[]{(byte) square}).apply(state);
    }

    @Test
    public void aDiscTurnsOverEveryLineItClosesInAllDirections() {
        byte[] squares = empty();
        squares[27] = squares[36] = 1;
        squares[28] = squares[35] = 0;
        assertEquals(Arrays.asList(19, 26, 37, 44), state(squares, 0).getBoard().getLegalSquares(0));

        // light discs all round d4, dark ones behind them; a light row running to the edge closes nothing
        squares = empty();
        int[][] directions = {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}};
        for (int[] d : directions) {
            // For each of the eight directions there is a light disc next to d4 and a dark one
            // beyond it, so dark at d4 closes all eight lines.
            squares[(3 + d[0]) * 8 + 3 + d[1]] = 1;
            squares[(3 + 2 * d[0]) * 8 + 3 + 2 * d[1]] = 0;
        }
        // Row 7 is light from b8 to h8 with a8 empty. No dark disc closes that line, so a8 takes
        // nothing.
        for (int square = 57; square < 64; square++) squares[square] = 1;
        PageListener state = state(squares, 0);
        assertFalse(state.getBoard().isLegal(56, 0));
        assertFalse(state.getBoard().isLegal(0, 0));
        play(state, 27);
        OthelloMoveEvent move = (OthelloMoveEvent) events.get(0);
        assertEquals(3, move.getRow());
        assertEquals(3, move.getColumn());
        // All eight neighbours of d4 turn over.
        assertEquals(new HashSet<>(Arrays.asList(18, 19, 20, 26, 28, 34, 35, 36)), new HashSet<>(move.getFlipped()));
        // 8 dark discs behind the ring, 8 turned over and the one placed make 17.
        assertEquals(8 + 8 + 1, state.getScores()[0]);
    }

    @Test
    public void aSeatWithNoSquarePassesAndTheGameEndsWhenNeitherCanMove() {
        byte[] squares = new byte[64];
        squares[0] = squares[7] = 2;
        squares[1] = squares[6] = 1;
        PageListener state = state(squares, 0);
        play(state, 0);
        // Light has no square after a1, so the turn comes back to seat 0 and the game goes on.
        assertEquals(0, state.getTurn());
        assertFalse(state.isOver());
        // The event after the move marks light's pass.
        assertTrue(events.get(1) instanceof NoOpMarker);
        play(state, 7);
        assertTrue(state.isOver());
        assertArrayEquals(new int[]{64, 0}, state.getScores());
    }
}

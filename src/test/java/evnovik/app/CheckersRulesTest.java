package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Checkers steps, captures, forced capture and crowning, as the screen asks and the codec applies. */
public class CheckersRulesTest {
    final List<Object> events = new ArrayList<>();

    CheckersState state(int turn, int... squaresAndPieces) {
        CheckersState state = new CheckersState();
        state.setAdapter(events::add);
        state.setTurn(turn);
        // With no pairs given, the board keeps its opening; otherwise all 32 squares are cleared
        // and the pairs placed.
        if (squaresAndPieces.length > 0) {
            for (int i = 0; i < 32; i++) state.getBoard().setState(i, 0);
            for (int i = 0; i < squaresAndPieces.length; i += 2)
                state.getBoard().setState(squaresAndPieces[i], squaresAndPieces[i + 1]);
        }
        return state;
    }

    void play(CheckersState state, int from, int to) {
        // Action type 1 with from and to bytes is applied to the state as a relayed move would be.
        new CheckersTypeMap().create(1, new byte[]{(byte) from, (byte) to}).apply(state);
    }

    @Test
    public void stepsForwardOnlyAndOnlyForTheSideToMove() {
        CheckersState state = state(0);
        // From 9 a man of side 0 steps to 12 or 13 only.
        assertEquals(Arrays.asList(12, 13), ReachUtils.getCandidatesFor(state, 9));
        assertFalse(MoveValidator.isValidMoveAt(state, 9, 16));
        // 20 holds a man of the side not to move.
        assertFalse(MoveValidator.isValidMoveAt(state, 20, 16));

        play(state, 9, 13);
        assertEquals(0, state.getBoard().stateAt(9));
        assertEquals(6, state.getBoard().stateAt(13));
        assertEquals(1, state.getTurn());
        // Side 1's man on 21 steps toward the lower squares.
        assertEquals(Arrays.asList(17, 18), ReachUtils.getCandidatesFor(state, 21));
        // a man does not step back
        assertFalse(MoveValidator.isValidMoveAt(state(0, 13, 6), 13, 9));
    }

    @Test
    public void captureIsForcedAndGoesOnWithTheSamePiece() {
        // a 6 on 9 can take the 4 on 13 and then the 4 on 22; the 6 on 0 could only step
        CheckersState state = state(0, 9, 6, 13, 4, 22, 4, 0, 6);
        // Only the capture landing on 18 is offered; the man on 0 gets no step while it is open.
        assertEquals(Collections.singletonList(18), ReachUtils.getCandidatesFor(state, 9));
        assertTrue(ReachUtils.getCandidatesFor(state, 0).isEmpty());
        assertFalse(MoveValidator.isValidMoveAt(state, 0, 4));
        assertEquals(Collections.singletonList(13), ReachUtils.getAllAttacked(state));

        play(state, 9, 18);
        assertEquals(0, state.getBoard().stateAt(13));
        // The piece on 18 can take again, so the turn stays and the forced index pins it.
        assertEquals(0, state.getTurn());
        assertEquals(18, state.getForcedIndex());
        assertFalse(MoveValidator.isValidMoveAt(state, 0, 4));
        CheckersMoveEvent event = (CheckersMoveEvent) events.get(0);
        assertTrue(event.isCapture());
        assertEquals(13, event.getCaptured());

        play(state, 18, 27);
        assertEquals(0, state.getBoard().stateAt(22));
        assertEquals(1, state.getTurn());
        // Once the chain ends, the turn passes and the forced index is back to -1.
        assertEquals(-1, state.getForcedIndex());
    }

    @Test
    public void manIsCrownedOnTheFarRowAndThenMovesBack() {
        CheckersState state = state(0, 27, 6, 4, 4);
        play(state, 27, 31);
        // Crowned, the man (6) becomes 7.
        assertEquals(7, state.getBoard().stateAt(31));
        assertTrue(((CheckersMoveEvent) events.get(0)).isPromotion());

        // The turn is given back to side 0 to see the king step backward.
        state.setTurn(0);
        assertEquals(Collections.singletonList(27), ReachUtils.getCandidatesFor(state, 31));
        // crowned in a capture: the move ends there even with another capture open
        CheckersState jump = state(0, 22, 6, 26, 4, 25, 4);
        play(jump, 22, 29);
        assertEquals(7, jump.getBoard().stateAt(29));
        assertEquals(1, jump.getTurn());
    }
}

package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A mastermind row fills hole by hole; the snapshot, the answered guesses and the end as the state takes them. */
public class MastermindRulesTest {
    /**
     * The adapter's events in the order the state emits them.
     */
    final List<Object> events = new ArrayList<>();

    @Test
    public void aRowFillsItsLeftmostEmptyHoleUntilFull() {
        GuessPattern pattern = new GuessPattern(0, 4);
        PatternRow row = new PatternRow(0, pattern, null, null);
        // After this call hole 1 holds 5, so the fills below skip it: 2 goes to hole 0 and 3 to
        // hole 2.
        row.onSizeChanged(1, 5);
        assertTrue(row.fillHole(2));
        assertTrue(row.fillHole(3));
        assertArrayEquals(new byte[]{2, 5, 3, -1}, pattern.getPegs());
        assertTrue(row.fillHole(6));
        // A full row refuses a peg, returns false and keeps its pegs.
        assertFalse(row.fillHole(0));
        assertArrayEquals(new byte[]{2, 5, 3, 6}, pattern.getPegs());
    }

    @Test
    public void answeredGuessesPassTheTurnAndTheEndShowsTheSecret() {
        MastermindState state = new MastermindState();
        state.setAdapter(events::add);
        // A snapshot of a five-hole game with one answered guess; what the state reads from it is
        // checked below.
        ByteWriter snapshot = new ByteWriter().writeByte((byte) 5).writeByte((byte) 1).writeShort((short) 1)
                .writeByte((byte) 0).writeBytes(new byte[]{1, 1, 2, 2, 3}).writeByte((byte) 2).writeByte((byte) 1);
        state.read(new DataReader(snapshot.toByteArray()));
        assertEquals(5, state.getPatternSize());
        // A snapshot taken during play hides the secret: one -2 for each of the five holes.
        assertArrayEquals(new byte[]{-2, -2, -2, -2, -2}, state.getSecret());
        assertEquals(1, state.getGuesses().get(0).getResult().colorCount());
        assertEquals(1, state.getTurn());

        byte[] answer = new ByteWriter().writeByte((byte) 1).writeBytes(new byte[]{4, 1, 2, 2, 3})
                .writeByte((byte) 5).writeByte((byte) 0).toByteArray();
        // Type 1 is an answered guess; applying it emits a GuessEvent, then a TurnSwitchEvent, and
        // flips the turn from 1 to 0.
        new MastermindTypeMap().create(1, answer).apply(state);
        GuessPattern guess = ((GuessEvent) events.get(0)).getGuess();
        assertTrue(guess.isSolved());
        assertTrue(events.get(1) instanceof TurnSwitchEvent);
        assertEquals(0, state.getTurn());
        // The new guess is added after the snapshot's guess, which stays unsolved.
        assertFalse(state.getGuesses().get(0).isSolved());

        // Type 2 carries the secret; it ends the game and emits a GameFinishedEvent as the third
        // event.
        new MastermindTypeMap().create(2, new ByteWriter().writeBytes(new byte[]{4, 1, 2, 2, 3}).toByteArray()).apply(state);
        assertTrue(state.isFinished());
        assertArrayEquals(new byte[]{4, 1, 2, 2, 3}, state.getSecret());
        assertTrue(events.get(2) instanceof GameFinishedEvent);
    }
}

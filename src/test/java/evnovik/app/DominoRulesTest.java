package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/** Domino's open ends and the tiles that match them, as the state plays the relayed actions. */
public class DominoRulesTest {
    static byte tile(int head, int tail) {
        return new Domino(head, tail).getRaw();
    }

    /** Seat 0 to move, an empty table, the two hands and a bone yard of 14. */
    RoomCounter state(byte[] hand0, byte[] hand1) {
        RoomCounter state = new RoomCounter(event -> { });
        // Fields in the order they are read: seat to move, 2, no centre tile, empty head and tail
        // rows, both hands, and a yard of 14.
        ByteWriter snapshot = new ByteWriter().writeByte((byte) 0).writeByte((byte) 2).writeByte(Domino.NONE.getRaw());
        snapshot.writeBytes(new byte[0]).writeBytes(new byte[0]).writeBytes(hand0).writeBytes(hand1).writeByte((byte) 14);
        state.read(new DataReader(snapshot.toByteArray()));
        return state;
    }

    /**
     * Builds the relayed action type 0 from a tile and the end it goes on.
     */
    void play(RoomState state, Domino domino, boolean head) {
        ByteWriter message = new ByteWriter();
        new TaggedHeader(domino, head).write(message);
        new SeatPolicy().create(0, message.toByteArray()).apply(state);
    }

    @Test
    public void theOpenEndsFollowTheTilesPlayedAtEachEnd() {
        byte down = Domino.FACE_DOWN.getRaw();
        // Seat 1's hand is unknown to this seat, so only its size is tracked.
        RoomCounter state = state(new byte[]{tile(6, 4), tile(1, 6), tile(5, 5)}, new byte[]{down, down, down});
        // With no tile on the table there is no end, and -1 stands for that.
        assertEquals(-1, RoomRules.getHeadEnd(state));
        // Any tile fits an empty table, even a double.
        assertTrue(RoomRules.isSelected(state, new Domino(5, 5)));

        play(state, new Domino(6, 4), true);
        assertEquals(6, RoomRules.getHeadEnd(state));
        assertEquals(4, RoomRules.getTailEnd(state));
        assertEquals(1, state.getActiveSeat());

        // the other seat's (2, 4) meets the tail's 4 turned round; a double keeps the end
        play(state, new Domino(2, 4), false);
        assertEquals(2, RoomRules.getTailEnd(state));
        // The other seat's hand shrinks even though its tiles are face down.
        assertEquals(2, state.getHand(1).size());
        play(state, new Domino(1, 6), true);
        assertEquals(1, RoomRules.getHeadEnd(state));
        play(state, new Domino(2, 2), false);
        assertEquals(2, RoomRules.getTailEnd(state));
        // The first tile is the centre, so each row holds only the tiles added at that end.
        assertEquals(Arrays.asList(new Domino(1, 6)), state.getHeadDominoes());
        // The tile is stored turned so that its 6 faces the centre's head 6.
        assertEquals(6, state.getHeadDominoes().get(0).getTail());
        // The tile is stored as (4, 2), with its 4 against the centre's tail.
        assertEquals(4, state.getTailDominoes().get(0).getHead());
    }

    @Test
    public void aTileMatchesWhenItHasAnEndsPips() {
        byte down = Domino.FACE_DOWN.getRaw();
        RoomCounter state = state(new byte[]{tile(3, 5), tile(0, 0)}, new byte[]{down, down});
        play(state, new Domino(3, 5), true);
        // ends 3 and 5: the other seat's (5, 1) goes at the tail only, (2, 2) nowhere
        assertTrue(RoomRules.canPlay(state, new Domino(1, 5), false));
        assertFalse(RoomRules.canPlay(state, new Domino(1, 5), true));
        assertFalse(RoomRules.isSelected(state, new Domino(2, 2)));
        assertFalse(RoomRules.hasMoved(state, 0));

        // a drawn tile is the seat's own; the other seat sees it face down
        new SeatPolicy().create(1, new byte[]{0, tile(3, 6)}).apply(state);
        assertTrue(RoomRules.hasMoved(state, 0));
        assertEquals(13, state.getPending().size());
        // Action type 2 gives the turn back to seat 0.
        new SeatPolicy().create(2, new byte[]{0}).apply(state);
        assertEquals(0, state.getActiveSeat());

        // the last tile played closes the game
        play(state, new Domino(3, 6), true);
        assertFalse(RoomRules.isClosed(state));
        play(state, new Domino(5, 0), false);
        play(state, new Domino(0, 0), false);
        // Seat 0 has played (3, 5), (3, 6) and (0, 0), leaving its hand empty, so seat 0 wins.
        assertTrue(RoomRules.isClosed(state));
        assertEquals(0, state.getWinner());
    }
}

package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The Mench rules (MoveHelper, MenchMoveGenerator) as the relayed actions apply them to the board.
 */
public class MenchRulesTest {
    final List<Object> events = new ArrayList<>();

    /** Seats 0, 1 and 3 play, their tokens at their starts; seat 0 to roll. */
    VoiceChannelState board() {
        VoiceChannelState state = new VoiceChannelState();
        // Every event the state raises is collected, so tests can check the last one.
        state.setAdapter(events::add);
        for (int seat : new int[]{0, 1, 3}) {
            state.getPlayer(seat).setEnabled(true);
            // Seat s starts on 56+4s..59+4s; seat 3 on 68..71. Seat 2 stays disabled.
            for (int i = 0; i < 4; i++) state.getCell(56 + 4 * seat + i).setOwner(seat);
        }
        return state;
    }

    void roll(VoiceSession state, int value) {
        // The roll travels as one byte; cells up to 71 fit in it as well.
        new MenchTypeMap().create(MenchTypeMap.ROLL, new byte[]{(byte) value}).apply(state);
    }

    void move(VoiceSession state, int cell) {
        new MenchTypeMap().create(MenchTypeMap.MOVE, new byte[]{(byte) cell}).apply(state);
    }

    /** Moves a token of the seat from one cell to another, as earlier turns would have. */
    void place(VoiceSession state, int seat, int from, int to) {
        // Only the owners change: no event is raised and the turn stays where it is, so callers
        // use playAt to set whose turn it is.
        state.getCell(from).setOwner(-1);
        state.getCell(to).setOwner(seat);
    }

    List<Integer> movable(VoiceSession state) {
        return state.getStateSync().getMoves().getTopMoves();
    }

    @Test
    public void tokensEnterOnlyOnASixWithThreeTriesWhileAllWaitAtTheStart() {
        VoiceChannelState state = board();
        // Two misses; seat 0 keeps the turn for a third try.
        roll(state, 5);
        roll(state, 3);
        assertEquals(0, state.getCurrentTurn());
        assertFalse(state.isReady());
        roll(state, 6);
        assertEquals(Arrays.asList(56, 57, 58, 59), movable(state));
        move(state, 57);
        assertEquals(0, state.getCell(0).getOwner());
        assertTrue(state.getCell(57).isEmpty());
        // the six rolls again; a token on the own entry keeps the others at the start
        assertEquals(0, state.getCurrentTurn());
        roll(state, 6);
        // Seat 0's token on its entry 0 blocks entering, so only that token may move.
        assertEquals(Arrays.asList(0), movable(state));
        move(state, 0);
        roll(state, 2);
        // 0 + 2 = 6.
        assertEquals(Arrays.asList(6), movable(state));
        move(state, 6);
        // the turn passes to the next seat that plays; the third miss passes it on past the empty seat
        assertEquals(1, state.getCurrentTurn());
        roll(state, 1);
        roll(state, 2);
        assertEquals(1, state.getCurrentTurn());
        roll(state, 4);
        // Seat 1's third miss skips seat 2, which does not play, and goes to seat 3.
        assertEquals(3, state.getCurrentTurn());
        assertTrue(events.stream().anyMatch(e -> e instanceof NoMoveEvent && ((NoMoveEvent) e).getSeat() == 1));
        // with a token home and the others at the start a seat has one try
        place(state, 3, 68, 55);
        // Seat 3 has one try, so this miss sends the turn on to seat 0.
        roll(state, 3);
        assertEquals(0, state.getCurrentTurn());
    }

    @Test
    public void aTokenReachedIsCapturedUnlessOnItsOwnEntry() {
        VoiceChannelState state = board();
        place(state, 0, 56, 7);
        place(state, 1, 60, 9);
        place(state, 3, 68, 30);
        place(state, 1, 61, 10);
        state.playAt(0);
        // seat 1's token on 9 is taken back to the first free cell of its start
        roll(state, 2);
        // 7 + 2 = 9, where seat 1's token stands.
        move(state, 7);
        assertEquals(0, state.getCell(9).getOwner());
        assertEquals(1, state.getCell(60).getOwner());
        MenchMoveEvent moved = (MenchMoveEvent) events.get(events.size() - 1);
        assertEquals(1, moved.getCaptured());
        // 60 and 61 were emptied by place, so 60 is the first free start cell.
        assertEquals(60, moved.getBack());
        // the token on its own entry (10) can't be taken; seat 3 on 30 can't be reached from 26 with a 4 either
        state.playAt(0);
        // 9 + 1 = 10, seat 1's entry; seat 0's other tokens can't enter on a 1.
        roll(state, 1);
        assertTrue(events.get(events.size() - 1) instanceof NoMoveEvent);
        place(state, 0, 9, 26);
        state.playAt(0);
        roll(state, 4);
        assertTrue(events.get(events.size() - 1) instanceof NoMoveEvent);
        // nor can a seat land on its own token
        place(state, 1, 10, 20);
        place(state, 1, 62, 21);
        state.playAt(1);
        roll(state, 1);
        // 20 + 1 = 21 is seat 1's own token, so only the token on 21 can move.
        assertEquals(Arrays.asList(21), movable(state));
    }

    @Test
    public void tokensGoHomeByTheExactNumberAndAFinishedSeatIsPassedOver() {
        VoiceChannelState state = board();
        // seat 0's way ends on goal cells 40..43: from track cell 38 a 5 reaches 43, a 6 is too far
        place(state, 0, 56, 38);
        // 38 + 6 overshoots 43, so only the start tokens may use the six.
        roll(state, 6);
        assertEquals(Arrays.asList(57, 58, 59), movable(state));
        state.playAt(0);
        roll(state, 5);
        // Counting 39, then 40 to 43, 38 + 5 = 43.
        move(state, 38);
        assertEquals(0, state.getCell(43).getOwner());
        // seat 1 brings its last token home: with its four home the turn passes over it
        for (int i = 0; i < 3; i++) place(state, 1, 60 + i, 44 + i);
        place(state, 1, 63, 7);
        state.playAt(1);
        roll(state, 6);
        // 7 + 6 runs 8, 9, then 44 to 47, passing over seat 1's own goal tokens.
        move(state, 7);
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(state.getCell(44).getOwner(), state.getCell(45).getOwner(),
                state.getCell(46).getOwner(), state.getCell(47).getOwner()));
        assertEquals(3, state.getCurrentTurn());
        state.playAt(0);
        state.getStateSync().playComputerMove();
        assertEquals(3, state.getCurrentTurn());
    }

    @Test
    public void aPlayerWhoLeavesLosesHisTokensAndHisTurn() {
        VoiceChannelState state = board();
        place(state, 1, 60, 14);
        state.playAt(1);
        // The LEAVE payload is the leaving seat.
        new MenchTypeMap().create(MenchTypeMap.LEAVE, new byte[]{1}).apply(state);
        assertFalse(state.getPlayer(1).isEnabled());
        assertTrue(state.getCell(14).isEmpty() && state.getCell(61).isEmpty());
        assertEquals(3, state.getCurrentTurn());
        LeaveEvent left = (LeaveEvent) events.get(events.size() - 1);
        // The event lists the cells his tokens were on: the track cell 14 and the start cells
        // 61..63.
        assertEquals(Arrays.asList(14, 61, 62, 63), left.getTokens());
    }
}

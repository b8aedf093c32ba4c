package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A move leaves the controller as bytes and comes back from the server as an action applied to the state. */
public class CheckersControllerTest {
    /**
     * This seat is always active and ready at level 1; only seat 0 is self.
     */
    static class Seat implements TimerSource {
        int index;
        Seat(int index) { this.index = index; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public boolean isActive() { return true; }
        public boolean isReady() { return true; }
        public int getLevel() { return 1; }
        public void setLevel(int level) { }
        public String getLabel() { return "seat" + index; }
        public String getAvatar() { return null; }
        public boolean isSelf() { return index == 0; }
    }

    final List<Object> events = new ArrayList<>();
    final List<Object[]> sent = new ArrayList<>();
    final Seat[] seats = {new Seat(0), new Seat(1)};

    final RoomContext room = new RoomContext() {
        public CommandSpec getSpec() { return new CheckersConfig(); }
        public TimerSource getTimerSource(int seat) { return seats[seat]; }
        public TimerSource getLocalPlayer() { return seats[0]; }
        public List<Integer> getOptions() { return new ArrayList<>(); }
    };

    final DataSink sink = new DataSink() {
        public void writeBytes(int slot, int type, byte[] bytes) { sent.add(new Object[]{slot, type, bytes}); }
        public void setFlag(int slot, boolean flag) { sent.add(new Object[]{slot, flag}); }
    };

    @Test
    public void moveIsSentAsBytesAndTheRelayedActionMovesThePiece() {
        CheckersController controller = new CheckersController(room, events::add, sink);
        ByteWriter opening = new ByteWriter();
        CheckersBoard board = new CheckersBoard();
        // The opening holds the 32 playable squares of a fresh board.
        for (int i = 0; i < 32; i++) opening.writeByte((byte) board.stateAt(i));
        // Then turn 0 and -1, 34 bytes in all: the same layout the game test hands the server.
        opening.writeByte((byte) 0).writeByte((byte) -1);
        ElapsedTimer[] timers = {new ElapsedTimer(seats[0]), new ElapsedTimer(seats[1])};
        // Loading posts StateLoadEvent first; the local seat 0 is to move.
        controller.setPlayers(timers, opening.toByteArray());
        assertSame(timers[1], controller.getTimer(1));
        assertTrue(events.get(0) instanceof StateLoadEvent);
        assertTrue(controller.isLoaded());
        assertTrue(controller.isMyTurn());

        controller.move(9, 13);
        // The move only leaves as bytes; the state changes when the action comes back.
        Object[] message = sent.get(0);
        // The slot is the local seat, 0.
        assertEquals(0, message[0]);
        assertArrayEquals(new byte[]{9, 13}, (byte[]) message[2]);

        // The sent type and bytes come back as the server relays them.
        controller.onActionReceived((Integer) message[1], (byte[]) message[2]);
        // Ali's man (6) now stands on 13.
        assertEquals(6, controller.getState().getBoard().stateAt(13));
        assertEquals(0, controller.getState().getBoard().stateAt(9));
        assertEquals(13, ((CheckersMoveEvent) events.get(1)).getTo());
        assertFalse(controller.isMyTurn());
    }
}

package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The snapshot loads the board and clocks; a move leaves as bytes and comes back as the relayed action. */
public class ChessControllerTest {
    final List<Object> events = new ArrayList<>();
    final List<Object[]> sent = new ArrayList<>();
    final CheckersControllerTest.Seat[] seats = {new CheckersControllerTest.Seat(0), new CheckersControllerTest.Seat(1)};

    final RoomContext room = new RoomContext() {
        public CommandSpec getSpec() { return new ChessDefinition(); }
        public TimerSource getTimerSource(int seat) { return seats[seat]; }
        // The local seat is 1, black.
        public TimerSource getLocalPlayer() { return seats[1]; }
        public java.util.List<Integer> getOptions() { return new java.util.ArrayList<>(); }
    };

    final DataSink sink = new DataSink() {
        public void writeBytes(int slot, int type, byte[] bytes) { sent.add(new Object[]{slot, type, bytes}); }
        public void setFlag(int slot, boolean flag) { }
    };

    @Test
    public void snapshotMoveAndClocks() {
        ChessController controller = new ChessController(room, events::add, sink);
        // White's clock and black's clock in ms, then the move count 3 and the moves.
        ByteWriter snapshot = new ByteWriter().writeInt(600000).writeInt(590000).writeShort((short) 3);
        // After e2-e4 d7-d5 e4xd5, a white pawn stands on d5 and black is to move.
        for (PairKey move : Arrays.asList(new PairKey(Square.E2, Square.E4), new PairKey(Square.D7, Square.D5), new PairKey(Square.E4, Square.D5)))
            Codec.serialize(move, snapshot);
        controller.setPlayers(new ElapsedTimer[]{new ElapsedTimer(seats[0]), new ElapsedTimer(seats[1])}, snapshot.toByteArray());
        assertTrue(events.get(0) instanceof StateLoadEvent);
        assertEquals(ChessPiece.WHITE_PAWN, controller.getState().getBoard().getPiece(Square.D5));
        assertTrue(controller.canAct());
        assertEquals(600000, controller.getState().getTime(0));
        // Black's clock runs from the load on, so it can only have gone down.
        assertTrue(controller.getState().getTime(1) <= 590000);
        // This is the piece taken so far: one black pawn.
        assertEquals(Arrays.asList(ChessPiece.BLACK_PAWN), controller.getPieces());

        controller.move(Square.D8, Square.D5);
        Object[] message = sent.get(0);
        // The slot is the local seat 1, and the type is 1.
        assertEquals(1, message[0]);
        assertEquals(1, message[1]);
        // Each field is a two-byte length and then its letters: from, to and NONE.
        assertArrayEquals(new byte[]{0, 2, 'D', '8', 0, 2, 'D', '5', 0, 4, 'N', 'O', 'N', 'E'}, (byte[]) message[2]);

        controller.onActionReceived((Integer) message[1], (byte[]) message[2]);
        MoveEvent moved = (MoveEvent) events.get(1);
        assertEquals(1, moved.getPlayerIndex());
        assertEquals(ChessPiece.WHITE_PAWN, moved.getCapturedPiece());
        assertEquals(Arrays.asList(ChessPiece.WHITE_PAWN, ChessPiece.BLACK_PAWN), controller.getPieces());
        // Black's clock stops and white's (index 0) starts.
        assertFalse(((TimeEvent) events.get(2)).isRunning());
        assertTrue(((TimeEvent) events.get(3)).isRunning());
        assertEquals(0, ((TimeEvent) events.get(3)).getIndex());
        assertFalse(controller.canAct());

        // the server sets both clocks (type 0), then white's clock runs out (type 2)
        controller.onActionReceived(0, new ByteWriter().writeInt(300000).toByteArray());
        assertEquals(300000, controller.getState().getTime(1));
        // Type 2: seat byte 0 and time 0, so white's time is out, black wins and the clock stops.
        controller.onActionReceived(2, new ByteWriter().writeByte((byte) 0).writeInt(0).toByteArray());
        assertEquals(GameOutcome.BlackWon, controller.getState().getOutcome());
        assertFalse(((TimeEvent) events.get(events.size() - 1)).isRunning());
    }
}

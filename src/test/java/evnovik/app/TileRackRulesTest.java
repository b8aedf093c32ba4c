package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The tile-rack game's picks, the picks put back, the racks after a turn and the end, through the controller and its actions. */
public class TileRackRulesTest {
    final CardTable table = new CardTable(new DefaultSerializer(), 0);
    final GuessController controller = new GuessController(table.room, table.events::add, table.sink);

    /**
     * The snapshot is the turn seat, the own tiles, one back per tile of the other rack, then an
     * empty picks list.
     */
    void load(int turn, String own, int others) {
        byte[] backs = new byte[others];
        java.util.Arrays.fill(backs, Card.BACK.getRaw());
        controller.setPlayers(table.timers(), new ByteWriter().writeByte((byte) turn).writeBytes(cards(own).toBytes())
                .writeBytes(backs).writeBytes(new byte[0]).toByteArray());
    }

    void pick(String tile) {
        // Action 0 applies a pick as if from the server. controller.pick only sends it.
        controller.onActionReceived(0, new byte[]{card(tile).getRaw()});
    }

    @Test
    public void picksLeaveTheRackInOrderAndAPickedTileAgainPutsThemBack() {
        load(0, "H3 H4 H5 S9", 3);
        assertTrue(controller.isMyTurn());
        assertTrue(controller.canPick(card("H4")));
        assertFalse(controller.canPick(card("D4")));
        controller.pick(card("H4"));
        assertEquals(0, table.lastSent()[1]);
        assertArrayEquals(new byte[]{card("H4").getRaw()}, (byte[]) table.lastSent()[2]);
        pick("H4");
        pick("H5");
        TileRackGame state = controller.getState();
        assertEquals(card("H5"), state.peekTile());
        assertEquals(2, state.getCount(0));
        assertTrue(controller.canPick(card("H4")));
        // Picking H4 again puts back H4 and every pick made after it, so H5 returns too and the
        // count is 4 again.
        pick("H4");
        assertFalse(state.canUndo());
        assertEquals(4, state.getCount(0));
        assertTrue(state.getRack().containsAll(cards("H4 H5")));
    }

    @Test
    public void theRacksAfterATurnDropThePicksPassTheTurnAndAnEmptyRackEndsTheGame() {
        load(1, "H3 H4", 3);
        assertFalse(controller.isMyTurn());
        assertFalse(controller.canPick(card("H3")));
        // A pick on the other seat's turn takes a tile from that rack: 3 - 1 = 2.
        pick("SA");
        assertEquals(2, controller.getState().getCount(1));
        // Action 1 sets both racks after a turn: the own tiles, then the other's backs. The turn
        // passes.
        controller.onActionReceived(1, new ByteWriter().writeBytes(cards("H3 H4").toBytes()).writeBytes(new byte[]{Card.BACK.getRaw(), Card.BACK.getRaw()}).toByteArray());
        assertTrue(controller.isMyTurn());
        assertFalse(controller.getState().canUndo());
        pick("H3");
        pick("H4");
        assertTrue(controller.getState().isFull());
        controller.done();
        // Done goes out as type 8 with an empty payload.
        assertEquals(8, table.lastSent()[1]);
        assertEquals(0, ((byte[]) table.lastSent()[2]).length);
        // An empty own rack ends the game.
        controller.onActionReceived(1, new ByteWriter().writeBytes(new byte[0]).writeBytes(new byte[]{Card.BACK.getRaw(), Card.BACK.getRaw()}).toByteArray());
        assertTrue(controller.getState().isGameOver());
        assertFalse(controller.isMyTurn());
    }
}

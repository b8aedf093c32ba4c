package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pass and a card leave the hearts controller as bytes; the server's actions come back through KindRegistry. */
public class HeartsControllerTest {
    /**
     * The hand written at index 1 of the opening is the one this controller plays and whose moves
     * it sends.
     */
    final CardTable table = new CardTable(new HeartsDefinition(), 1);
    final HeartsController controller = new HeartsController(table.room, table.events::add, table.sink);

    @Test
    public void passThenPlayFollowingSuit() {
        ByteWriter opening = new ByteWriter().writeByte((byte) 1).writeByte((byte) 0);
        // Each seat gets 5 + 8 = 13 cards; only index 1 holds hearts and spades to pass.
        for (int i = 0; i < 4; i++) opening.writeBytes(cards((i == 1 ? "H2 H3 S4 S9 CQ" : "D2 D3 D4 D5 D6") + " C2 C3 C4 C5 C6 C7 C8 C9").toBytes());
        for (int i = 0; i < 4; i++) opening.writeByte(Card.EMPTY.getRaw());
        // After the four empty trick slots: two bytes, four zero bytes and one more byte.
        opening.writeByte((byte) 0).writeByte((byte) 0).writeBytes(new byte[4]).writeByte((byte) 0);
        for (int i = 0; i < 4; i++) opening.writeBytes(new byte[0]);
        controller.setPlayers(table.timers(), opening.toByteArray());
        assertTrue(table.events.get(0) instanceof StateLoadEvent);
        assertTrue(controller.isSwapPhase());
        assertFalse(controller.isMyTurn());

        controller.swapCards(cards("H2 H3 CQ"));
        Object[] pass = table.lastSent();
        assertEquals(1, pass[0]);
        assertEquals(2, pass[1]);
        byte[] three = new ByteWriter().writeBytes(cards("H2 H3 CQ").toBytes()).toByteArray();
        assertArrayEquals(three, (byte[]) pass[2]);
        // The server relays a move prefixed by the mover's seat, here 1.
        byte[] own = new byte[three.length + 1];
        own[0] = 1;
        System.arraycopy(three, 0, own, 1, three.length);
        controller.onActionReceived(3, own);
        assertFalse(controller.isSwapPhase());
        // The own pass alone ends the swap phase for this seat: 13 - 3 = 10 cards left.
        assertEquals(10, table.last(IndexedCards.class).getCards().size());

        ByteWriter all = new ByteWriter();
        // All four passes at once; seat 0's DQ DK DA land in seat 1's hand, bringing it back to
        // 13.
        for (int i = 0; i < 4; i++) all.writeByte((byte) i).writeBytes(cards(i == 0 ? "DQ DK DA" : "H2 H3 CQ").toBytes());
        controller.onActionReceived(3, all.toByteArray());
        controller.onActionReceived(0, new byte[]{0});
        // D2 is led, so seat 1 must follow diamonds: S4 is refused while it holds DQ, DK and DA.
        controller.onActionReceived(4, new byte[]{card("D2").getRaw()});
        assertTrue(controller.isMyTurn());
        assertFalse(controller.canPlay(card("S4")));
        assertTrue(controller.canPlay(card("DK")));

        controller.play(card("DK"));
        Object[] play = table.lastSent();
        assertEquals(0, play[1]);
        // The own play takes effect only when its echo comes back: 13 - 1 = 12 cards.
        controller.onActionReceived(4, (byte[]) play[2]);
        assertEquals(1, table.last(PlayEvent.class).getSeat());
        assertEquals(12, controller.getState().getHand(1).size());
        assertTrue(controller.getState().getHand(1).containsAll(cards("S4 S9 DQ DA")));
        assertFalse(controller.isMyTurn());
    }
}

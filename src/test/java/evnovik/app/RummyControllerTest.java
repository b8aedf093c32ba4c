package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** A gin rummy set on the controller: the draws, the discard and the knock leave as bytes; the server's actions settle the set. */
public class RummyControllerTest {
    final CardTable table = new CardTable(new RummyDefinition(), 0);
    /**
     * Sent actions go to table.sink and events to table.events, where the checks below read them.
     */
    final RummyController controller = new RummyController(table.room, table.events::add, table.sink);

    static byte[] backs(int count) {
        byte[] bytes = new byte[count];
        Arrays.fill(bytes, Card.BACK.getRaw());
        return bytes;
    }

    @Test
    public void drawDiscardKnockAndSettle() {
        // Seat 0 holds eleven cards and seat 1 ten backs, so seat 0 starts by discarding, not
        // drawing.
        ByteWriter opening = new ByteWriter().writeByte((byte) 0).writeByte((byte) -1).writeByte((byte) 0)
                .writeBytes(cards("H2 H3 H4 S7 D7 C7 SJ SQ SK D3 D9").toBytes()).writeBytes(backs(10))
                .writeBytes(new byte[0]).writeShort((short) 0).writeShort((short) 0).writeByte(Card.EMPTY.getRaw());
        controller.setPlayers(table.timers(), opening.toByteArray());
        assertTrue(controller.isMyTurn());
        assertFalse(controller.isDrawPhase());
        assertTrue(controller.canUndercut());

        controller.discard(card("D9"));
        Object[] discard = table.lastSent();
        assertEquals(CardMove.TYPE, discard[1]);
        // Discarding only sends the move; the state changes when the server's echo comes back, so
        // the test feeds the sent bytes back in.
        controller.onActionReceived(CardMove.TYPE, (byte[]) discard[2]);
        assertEquals(card("D9"), table.last(DiscardEvent.class).getCard());
        assertFalse(controller.isMyTurn());
        // Seat 1 draws from the deck. The card is a back, since seat 0 cannot see it.
        controller.onActionReceived(TurnAction.TYPE, new byte[]{0, Card.BACK.getRaw()});
        assertEquals(1, table.last(DrawEvent.class).getPlayer());
        // Seat 1 discards C5 and is back to ten cards. Seat 0 now draws.
        controller.onActionReceived(CardMove.TYPE, new byte[]{card("C5").getRaw(), 0});
        assertEquals(10, controller.getState().getHand(1).size());
        assertTrue(controller.isDrawPhase());

        controller.takeDiscarded();
        // Taking the pile sends 1 and no card, where a deck draw arrives as 0 with a back.
        assertArrayEquals(new byte[]{1, Card.EMPTY.getRaw()}, (byte[]) table.lastSent()[2]);
        controller.onActionReceived(TurnAction.TYPE, (byte[]) table.lastSent()[2]);
        assertEquals(card("C5"), table.last(TakeDiscardEvent.class).getCard());
        // The card just taken from the pile may not be thrown back in the same turn.
        assertFalse(controller.canDiscard(card("C5")));
        assertTrue(controller.canKnock());
        controller.knock();
        // The knock names no discard; the server names it in its answer.
        assertArrayEquals(new byte[]{Card.EMPTY.getRaw(), 1}, (byte[]) table.lastSent()[2]);

        // The server names the knock's discard, shows both hands, then deals the next set.
        controller.onActionReceived(CardMove.TYPE, new byte[]{card("D3").getRaw(), 1});
        assertTrue(table.last(KnockEvent.class) != null);
        assertFalse(controller.isMyTurn());
        controller.onActionReceived(HandsReveal.TYPE, new ByteWriter().writeBool(false)
                .writeBytes(cards("H2 H3 H4 S7 D7 C7 SJ SQ SK C5").toBytes())
                .writeBytes(cards("D10 DJ DQ C2 C3 C4 H5 S9 D4 H8").toBytes()).toByteArray());
        SessionBundle end = table.last(SessionBundle.class);
        assertEquals(RoundOutcome.Normal, end.getEndType());
        // H5 extends seat 0's run H2 H3 H4.
        assertEquals(cards("H5"), end.getLayoff().getLaidOffCards());

        controller.onActionReceived(0, new ByteWriter().writeBytes(backs(11))
                .writeBytes(cards("HA H2 H3 S4 S5 S6 C8 C9 C10 DK").toBytes()).writeByte((byte) 0).toByteArray());
        PointEvent points = table.last(PointEvent.class);
        assertEquals(1, points.getSeat());
        // 9 + 4 + 8 are S9, D4 and H8, the cards of seat 1 outside its runs and the lay-off; 5 is
        // the C5 left in the knocking hand.
        assertEquals(9 + 4 + 8 - 5 + 15, points.getPoint());
        assertEquals(10, table.last(DealEvent.class).getCards().size());
        assertTrue(table.last(ReservedHolderB.class) != null);
        assertEquals(1, controller.getState().getTurn());
        // The new deal starts with an empty pile.
        assertTrue(controller.getState().getDiscardPile().isEmpty());
    }
}

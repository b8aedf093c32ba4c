package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Hokm moves leave the controllers as bytes; the relayed actions come back through GameRules and ItemTypeMap. */
public class HokmControllerTest {
    /**
     * Opening layout: hokm, hakem, two and two bytes, each hand, an empty trick slot per hand, the
     * hakem again, and two zero bytes.
     */
    static ByteWriter opening(int hokm, int hakem, String... hands) {
        ByteWriter opening = new ByteWriter().writeByte((byte) hokm).writeByte((byte) hakem)
                .writeBytes(new byte[2]).writeBytes(new byte[2]);
        for (String hand : hands) opening.writeBytes(cards(hand).toBytes());
        for (String ignored : hands) opening.writeByte(Card.EMPTY.getRaw());
        return opening.writeByte((byte) hakem).writeByte((byte) 0).writeByte((byte) 0);
    }

    /**
     * The relay prefixes each action with the mover's seat.
     */
    static byte[] join(int seat, byte[] bytes) {
        byte[] action = new byte[bytes.length + 1];
        action[0] = (byte) seat;
        System.arraycopy(bytes, 0, action, 1, bytes.length);
        return action;
    }

    @Test
    public void theHakemChoosesTheHokmThenLeadsACard() {
        // The hand written last, index 3, is the one this controller plays.
        CardTable table = new CardTable(new DefaultCommandSpec(), 3, 0, 1);
        PlaybackPresenter controller = new PlaybackPresenter(table.room, table.events::add, table.sink);
        // Before the hokm is chosen, the controller's seat holds five cards and the other seats
        // none.
        controller.setPlayers(table.timers(), opening(5, 3, "", "", "", "H2 H9 S3 CA D5").toByteArray());
        assertTrue(controller.getState().getHokmOptions());
        assertTrue(controller.isPlaying());
        assertFalse(controller.isMyTurn());

        controller.setValue((byte) 2);
        Object[] hokm = table.lastSent();
        assertEquals(3, hokm[0]);
        assertEquals(1, hokm[1]);
        // The choice takes effect only when its echo comes back.
        controller.onActionReceived(1, (byte[]) hokm[2]);
        assertEquals(2, table.last(HokmEvent.class).getHokm());
        assertFalse(controller.isPlaying());
        ByteWriter deal = new ByteWriter().writeByte((byte) 2);
        // The deal after the hokm: one byte, then the four hands, six cards for seat 3.
        for (String hand : new String[]{"C2", "C3", "C4", "H2 H9 S3 CA D5 D9"}) deal.writeBytes(cards(hand).toBytes());
        controller.onActionReceived(1, deal.toByteArray());
        assertTrue(controller.isMyTurn());

        controller.select(card("D9"));
        Object[] play = table.lastSent();
        assertEquals(0, play[1]);
        assertArrayEquals(new byte[]{card("D9").getRaw()}, (byte[]) play[2]);
        controller.onActionReceived(0, (byte[]) play[2]);
        assertEquals(3, table.last(PlayEvent.class).getSeat());
        // D9 is gone once the echo arrives: 6 - 1 = 5.
        assertEquals(cards("H2 H9 S3 CA D5"), controller.getState().getHand(3));
        assertFalse(controller.isMyTurn());
    }

    @Test
    public void twoPlayersPutTwoCardsAsideThenDrawKeepingOrPassing() {
        CardTable table = new CardTable(new TaskCodec(), 1, 0, 0);
        SelectionTracker controller = new SelectionTracker(table.room, table.events::add, table.sink);
        ByteWriter opening = opening(3, 0, "H2 H9 S3 CA D5", "C2 C3 C4 C5 C6");
        // The two-player opening carries three more bytes after the shared layout.
        controller.setPlayers(table.timers(), opening.writeByte((byte) 0).writeByte(Card.EMPTY.getRaw()).writeByte((byte) 0).toByteArray());
        assertTrue(controller.isEmpty());
        assertFalse(controller.hasNext());

        controller.setQueue(new Card[]{card("C2"), card("C3")});
        Object[] aside = table.lastSent();
        assertEquals(5, aside[1]);
        // Seat 1 puts C2 and C3 aside: 5 - 2 = 3 cards.
        controller.onActionReceived(5, join(1, (byte[]) aside[2]));
        assertEquals(cards("C4 C5 C6"), controller.getState().getHand(1));
        assertFalse(controller.isEmpty());
        controller.onActionReceived(5, join(0, new ByteWriter().writeBytes(cards("H2 D5").toBytes()).toByteArray()));

        controller.onActionReceived(7, new byte[]{6, card("SK").getRaw()});
        assertTrue(controller.hasNext());
        assertFalse(controller.isReady());
        // A card drawn face down still counts: seat 0 goes from 3 to 4 cards.
        controller.onActionReceived(4, new byte[]{1, Card.BACK.getRaw()});
        assertEquals(0, table.last(IntHolder.class).getValue());
        assertEquals(4, controller.getState().getHand(0).size());

        controller.onActionReceived(7, new byte[]{7, card("HQ").getRaw()});
        assertEquals(card("HQ"), table.last(RevealCardEvent.class).getCard());
        assertTrue(controller.isReady());
        controller.clearQueue();
        Object[] pass = table.lastSent();
        assertEquals(4, pass[1]);
        assertArrayEquals(new byte[]{0}, (byte[]) pass[2]);
        controller.onActionReceived(4, new byte[]{0, card("D8").getRaw()});
        assertEquals(1, table.last(IntHolder.class).getValue());
        // The own pass still brings in D8: 3 + 1 = 4 cards.
        assertEquals(cards("C4 C5 C6 D8"), controller.getState().getHand(1));
        assertEquals(6, controller.packet.getBufferSize());
        assertFalse(controller.isReady());
        assertFalse(controller.canProceed());

        // This reveal, carrying the empty card, ends the draw.
        controller.onActionReceived(7, new byte[]{26, Card.EMPTY.getRaw()});
        assertTrue(controller.canProceed());
        assertFalse(controller.hasNext());
    }
}

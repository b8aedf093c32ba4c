package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Uno's playable cards, wilds, +2/+4 stacking, skip and reverse as MoveFinder and the actions apply them; the controller's wire forms. */
public class UnoRulesTest {
    final List<Object> events = new ArrayList<>();
    final SelectionRules state = new SelectionRules();
    int number;

    /**
     * Colour goes in the high nibble and value in the low one. For example, colour 1 value 7 gives
     * 0x17. The second byte tells equal cards apart.
     */
    static ShortValue uno(int colour, int value, int number) {
        return new ShortValue((byte) (colour << 4 | value), (byte) number);
    }

    ShortValue uno(int colour, int value) {
        // Each call numbers the card one higher, so no two dealt cards are equal.
        return uno(colour, value, number++);
    }

    /** Three seats playing, seat 0 in turn, each holding the cards given. */
    void deal(ShortValue top, CardList... hands) {
        // Every event the actions raise is kept, so the tests can check seats and drawn cards.
        state.setAdapter(events::add);
        state.setCount(hands.length);
        for (int i = 0; i < hands.length; i++) {
            state.getEntry(i).setEnabled(true);
            state.getEntry(i).setSettings(hands[i]);
        }
        state.setToken(top);
    }

    CardList hand(ShortValue... cards) {
        CardList hand = new PairList();
        for (ShortValue card : cards) hand.add(card);
        return hand;
    }

    void play(Card card) {
        // Action 0 is a play carrying the card's short.
        new SelectionLayout().create(0, new ByteWriter().writeShort(((ShortValue) card).shortValue()).toByteArray()).apply(state);
    }

    /** The seat in turn draws the cards as PairList writes them. */
    void draw(byte[] cards) {
        // Action 1 is a draw: the cards' bytes followed by the short 40.
        new SelectionLayout().create(1, new ByteWriter().writeBytes(cards).writeShort((short) 40).toByteArray()).apply(state);
    }

    @Test
    public void aCardOfTheTopsColourOrValueOrAWildIsPlayableAndTheWildsColourIsTheChosenOne() {
        ShortValue red5 = uno(0, 5), blue5 = uno(1, 5), blue7 = uno(1, 7), wild = uno(2, 12);
        deal(uno(0, 3), hand(red5, blue5, blue7, wild), hand(uno(3, 1)), hand(uno(3, 2)));
        MoveFinder rules = state.getSender();
        assertTrue(rules.canMoveTo(red5));
        assertFalse(rules.canMoveTo(blue5));
        assertTrue(rules.canMoveTo(wild));
        assertFalse(rules.canMoveTo(uno(0, 4)));
        assertEquals(List.of(red5, wild), new ArrayList<>(rules.findMoves(true)));
        // Value 5 now matches blue5, though the colours differ.
        deal(uno(2, 5), hand(red5, blue5, blue7, wild), hand(uno(3, 1)), hand(uno(3, 2)));
        assertTrue(rules.canMoveTo(blue5));
        // A copy, so the suit set on it is the chosen colour without changing the card in hand.
        ShortValue chosen = new ShortValue(wild.shortValue());
        chosen.setSuit(3);
        play(chosen);
        assertEquals(3, state.getToken().getSuit());
        assertEquals(3, state.getEntry(0).getSettings().size());
        assertFalse(state.getEntry(0).getSettings().contains(wild));
        // After seat 0 plays, the turn passes to seat 1.
        assertEquals(1, state.getSize());
        assertEquals(0, ((TilePlayedEvent) events.get(0)).seat);
    }

    @Test
    public void drawTwoAndFourStackUntilASeatDrawsThemAll() {
        ShortValue plus2 = uno(0, 11), plus4 = uno(1, 13), red1 = uno(0, 1);
        deal(uno(0, 3), hand(plus2, uno(2, 2)), hand(plus4, red1, uno(0, 11)), hand(uno(3, 2)));
        play(plus2);
        assertEquals(2, state.getPriority());
        MoveFinder rules = state.getSender();
        // While a stack is open, only another draw card can be played.
        assertFalse(rules.canMoveTo(red1));
        assertTrue(rules.canMoveTo(plus4));
        play(plus4);
        assertEquals(6, state.getPriority());
        assertEquals(2, state.getSize());
        // Seat 2 has no draw card, so it must take all six.
        assertFalse(rules.canMoveTo(uno(3, 2)));
        draw(new byte[]{-1, 6});
        // Seat 2 goes from 1 card to 7; the stack clears and the turn moves on to seat 0.
        assertEquals(7, state.getEntry(2).getSettings().size());
        assertEquals(0, state.getPriority());
        assertEquals(0, state.getSize());
        assertEquals(6, ((TilesDrawnEvent) events.get(events.size() - 1)).cards.size());
    }

    @Test
    public void aSkipPassesOverTheNextSeatOnceAndAReverseTurnsTheDirection() {
        ShortValue skip = uno(0, 9), reverse = uno(0, 10);
        deal(uno(0, 3), hand(skip, uno(2, 2)), hand(uno(3, 1)), hand(reverse, uno(0, 4)));
        // Seat 1 is passed over, so seat 2 plays next.
        play(skip);
        assertEquals(2, state.getSize());
        play(reverse);
        // The reverse from seat 2 sends the turn back to seat 1.
        assertTrue(state.isActive());
        assertEquals(1, state.getSize());
        draw(((PairList) hand(uno(1, 1))).toBytes());
        assertEquals(0, state.getSize());
        assertEquals(2, state.getEntry(1).getSettings().size());
    }

    @Test
    public void theControllerSendsACardOrADrawAndReadsItsHandFromTheSnapshot() {
        CardTable table = new CardTable(new DefaultProvider(), 1);
        ItemSelectionController controller = new ItemSelectionController(table.room, table.events::add, table.sink);
        ShortValue green4 = uno(2, 4), blueSkip = uno(1, 9);
        deal(uno(2, 3), hand(uno(0, 1), uno(0, 2)), hand(green4, blueSkip), hand(), hand());
        // A disabled seat is passed over when the turn moves on.
        state.getEntry(2).setEnabled(false);
        state.setLevel(1);
        // The snapshot as seat 1 sees it: its own cards in full, seat 0's only as EMPTY.
        controller.setPlayers(table.timers(), state.write(1));
        assertTrue(controller.isMyTurn());
        assertEquals(List.of(green4, blueSkip), new ArrayList<>(controller.getItems()));
        assertEquals(2, controller.getState().getEntry(0).getSettings().size());
        assertEquals(ShortValue.EMPTY, controller.getState().getEntry(0).getSettings().get(0));
        controller.selectItem(green4);
        Object[] sent = table.lastSent();
        assertEquals(1, sent[0]);
        assertEquals(0, sent[1]);
        // A play is sent as false followed by the card. A draw, below, is true followed by
        // DEFAULT.
        assertArrayEquals(new ByteWriter().writeBool(false).writeShort(green4.shortValue()).toByteArray(), (byte[]) sent[2]);
        controller.onActionReceived(0, new ByteWriter().writeShort(green4.shortValue()).toByteArray());
        // Seat 2 is disabled, so after seat 1 plays the turn goes to seat 3.
        assertEquals(3, controller.getState().getSize());
        controller.clearSelection();
        assertArrayEquals(new ByteWriter().writeBool(true).writeShort(ShortValue.DEFAULT.shortValue()).toByteArray(), (byte[]) table.lastSent()[2]);
    }
}

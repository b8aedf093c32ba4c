package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Simorq bids, the widow put down, tricks with the simorq cards and set scoring, as ObjectTypeMap applies the actions to ChessGame's state. */
public class SimorqRulesTest {
    /**
     * Suit 6 holds the two simorq cards. Once a colour is chosen they take that suit and keep
     * ranks 13 and 14, as the tests check with Card(1, 13), Card(2, 14) and Card(0, 14).
     */
    static final Card SIMORQ13 = new Card(6, 13), SIMORQ14 = new Card(6, 14);
    CardTable table = new CardTable(new SessionConfig(), 0, 0, 1);
    ChessGame game = new ChessGame(table.room, table.events::add, table.sink);

    /** A snapshot before the bids: no hakem, no hokm, the hands, an empty trick, no bids, the simorq cards dealt or not. */
    static byte[] opening(boolean simorq, CardList... hands) {
        // The snapshot is read by position, so every field must keep this order. One byte more or
        // less shifts every later field that setPlayers reads.
        ByteWriter w = new ByteWriter().writeByte((byte) -1).writeByte((byte) 5).writeShort((short) 0).writeShort((short) 0)
                .writeBytes(new byte[2]).writeByte((byte) 0);
        for (CardList hand : hands) w.writeBytes(hand.toBytes());
        // One empty card per seat makes the empty trick, one entry for each hand written above.
        for (CardList ignored : hands) w.writeByte(Card.EMPTY.getRaw());
        w.writeByte((byte) 0).writeByte((byte) 0);
        // The byte before the last follows the simorq flag. The first test expects 23 as the
        // timer's last value again after a new deal with the simorq cards.
        w.writeBytes(new byte[]{50, 50, 50, 50}).writeByte((byte) 0).writeByte((byte) 0).writeByte((byte) (simorq ? 23 : 19));
        return w.writeByte((byte) (simorq ? 1 : 0)).toByteArray();
    }

    /** Twelve cards a seat, suit by suit; the widow is the four aces and the two simorq cards. */
    static CardList[] hands() {
        CardList deck = new CardList();
        // This builds 48 cards, ranks 0 to 11 of four suits. None of the widow's cards are among
        // them.
        for (int suit = 0; suit < 4; suit++) for (int rank = 0; rank < 12; rank++) deck.add(new Card(suit, rank));
        CardList[] hands = new CardList[4];
        // Seat i gets the i-th block of twelve, which is the whole of suit i, so each seat holds
        // one suit only.
        for (int i = 0; i < 4; i++) hands[i] = new CardList(deck.subList(i * 12, i * 12 + 12));
        return hands;
    }

    /**
     * This applies an action as if it came from the server. The type selects the action and the
     * bytes are its payload.
     */
    void apply(int type, byte... bytes) {
        game.onActionReceived(type, bytes);
    }

    void bids(int... bids) {
        // Type 1 is a bid. Each call is the next seat's bid in turn.
        for (int bid : bids) apply(1, (byte) bid);
    }

    @Test
    public void bidsGoRoundTheSeatsUntilOneIsLeftOrTheWholeSetIsBid() {
        game.setPlayers(table.timers(), opening(true, hands()));
        assertTrue(game.canDeclare());
        // lastSent holds the outgoing action: index 1 is its type (1, a bid) and index 2 its
        // payload.
        game.sendChoice((byte) 24);
        assertEquals(1, table.lastSent()[1]);
        assertArrayEquals(new byte[]{24}, (byte[]) table.lastSent()[2]);
        bids(24, 80, 26);
        // The IndexedByte event carries the last bid (26) and the seat that made it (2).
        assertEquals(26, table.last(IndexedByte.class).getFlag());
        assertEquals(2, table.last(IndexedByte.class).getIndex());
        assertFalse(game.canDeclare());
        bids(80);
        // seat 1 passed: the ring comes back to Ali, the last bid to beat 26
        assertTrue(table.last(FlagHolder.class).getEnabled());
        assertEquals(0, game.getState().getTimer().currentIndex());
        assertEquals(26, game.getState().getTimer().getLastValue());
        assertFalse(game.hasPending());
        bids(80);
        // Pending holds the hakem. Seat 2's 26 stood once the other three seats had each answered
        // 80.
        assertEquals(2, game.getState().getPending());
        assertEquals(2, table.last(PendingEvent.class).getPending());

        // the next set: seat 1 bids first, and bidding the whole set (40 with the simorq cards) ends the bids
        ByteWriter deal = new ByteWriter();
        for (CardList hand : hands()) deal.writeBytes(hand.toBytes());
        // Action 0 deals a new set, and its payload is only the four hands.
        apply(0, deal.toByteArray());
        assertFalse(game.hasPending());
        // The mode returns to 5, the value the opening snapshot starts with.
        assertEquals(5, game.getState().getMode());
        // The first bidder moves one seat on from the last set's, from seat 0 to seat 1.
        assertEquals(1, game.getState().getTimer().currentIndex());
        assertEquals(23, game.getState().getTimer().getLastValue());
        bids(40);
        assertEquals(1, game.getState().getPending());
        // Once the whole set is bid, Ali's seat is recorded with 80.
        assertEquals(80, game.getState().getTimer().getValueAt(0));
    }

    @Test
    public void theHakemTakesTheWidowPutsAsManyDownAndLeadsASimorqCardInAChosenColour() {
        game.setPlayers(table.timers(), opening(true, hands()));
        bids(24, 80, 80, 80);
        assertFalse(game.canDiscard());
        CardList widow = cards("HA SA DA CA");
        widow.add(SIMORQ13);
        widow.add(SIMORQ14);
        // Action 2 hands the six widow cards to the hakem: 12 + 6 = 18.
        apply(2, new ByteWriter().writeBytes(widow.toBytes()).toByteArray());
        assertEquals(18, game.getState().getSlot(0).size());
        assertTrue(game.canDiscard());
        assertFalse(game.canAct());
        assertTrue(game.isSelectable(SIMORQ14));
        assertFalse(game.isSelectable(card("HA")));

        // six cards down: they count for the hakem's team as a trick (1, the five +1, the ten and the ace +2 each)
        CardList down = cards("H2 H3 H4 H5 H10 HA");
        // The put-down goes out as type 2 but is applied as action 3.
        game.sendSelection(down);
        assertEquals(2, table.lastSent()[1]);
        apply(3, (byte[]) table.lastSent()[2]);
        assertEquals(12, game.getState().getSlot(0).size());
        assertEquals(6, game.getState().getByte(0));
        assertFalse(game.canDiscard());
        assertTrue(game.canAct());

        // the hakem's first card sets the hokm: a simorq card takes the chosen colour, so does the other one in his hand
        game.playCardWithOption(SIMORQ14, (byte) 1);
        assertArrayEquals(new byte[]{SIMORQ14.getRaw(), 1}, (byte[]) table.lastSent()[2]);
        apply(5, (byte[]) table.lastSent()[2]);
        assertEquals(1, game.getState().getMode());
        assertEquals(1, table.last(ModeEvent.class).getMode());
        // The simorq card still in the hand takes colour 1 too. 18 - 6 down - 1 played leaves 11.
        assertTrue(game.getState().getSlot(0).contains(new Card(1, 13)));
        assertEquals(11, game.getState().getSlot(0).size());
        assertFalse(game.isSelectable(new Card(1, 13)));
        // The discard event reports the played simorq card already recoloured.
        assertEquals(new Card(1, 14), table.last(DiscardEvent.class).getCard());
    }

    @Test
    public void aTrickGoesToTheHighestTrumpWithItsPointsAndTheWinnerLeads() {
        game.setPlayers(table.timers(), opening(true, hands()));
        bids(80, 80, 80, 25);
        CardList widow = cards("HA SA DA CA");
        widow.add(SIMORQ13);
        widow.add(SIMORQ14);
        apply(2, new ByteWriter().writeBytes(widow.toBytes()).toByteArray());
        // The put-down counts for seat 3's team, byte 1. Teams go by seat parity: seats 1 and 3
        // score in byte 1, seats 0 and 2 in byte 0.
        apply(3, new ByteWriter().writeBytes(cards("C2 C3 C4 C6 C7 C8").toBytes()).toByteArray());
        assertEquals(3, game.getState().getHistory().getLeaderSeat());
        assertEquals(1, game.getState().getByte(1));

        // the hakem's ace of diamonds sets the hokm; Ali has no diamonds and may play any card he holds
        apply(5, card("DA").getRaw());
        assertEquals(2, game.getState().getMode());
        // The simorq card left in seat 3's hand now holds the diamond suit.
        assertTrue(game.getState().getSlot(3).contains(new Card(2, 14)));
        assertTrue(game.isMyTurn());
        assertTrue(game.isPlayable(card("H5")));
        assertFalse(game.isPlayable(card("SA")));
        // After seat 3, play goes round seats 0, 1 and 2.
        for (String played : new String[]{"H5", "S10", "D10"}) apply(5, card(played).getRaw());
        assertEquals(card("D10"), table.last(DiscardEvent.class).getCard());
        // Action 4 closes the trick.
        apply(4);
        // the ace wins: 1 + the ace 2 + the five 1 + two tens 2 each
        assertEquals(3, game.getState().getHistory().getLeaderSeat());
        assertEquals(1 + 8, game.getState().getByte(1));
        assertEquals(1, game.getState().getPhase());
        assertEquals(0, game.getState().getHistory().size());
        assertEquals(game.getState().getHistory(), table.last(TrickTaken.class).getModel());
        // a club led: seat 2, without clubs, takes it with the two of the hokm
        for (String played : new String[]{"CK", "H2", "S2", "D2"}) apply(5, card(played).getRaw());
        apply(4);
        assertEquals(2, game.getState().getHistory().getLeaderSeat());
        assertEquals(1, game.getState().getByte(0));

        // a simorq card led without a colour sets hearts; the fourteen beats the thirteen, both trumps
        Trick trick = new Trick();
        assertEquals(4 + 3 + 1, TimingTable.sumWeights(new Card[]{SIMORQ14, SIMORQ13, card("H2"), card("H3")}));
        trick.add(new Card(0, 13));
        trick.add(new Card(0, 14));
        trick.add(card("HA"));
        assertEquals(1, HeartsRules.findBestCardIndex(trick, 0));
        // A fresh board shows the no-colour lead on its own.
        SimorqBoard fresh = new SimorqBoard();
        fresh.setEnabled(true);
        fresh.setSlot(0, CardList.fromBytes(new byte[]{SIMORQ13.getRaw(), SIMORQ14.getRaw()}));
        // When a simorq card is led without a colour, mode 0 is set and the other simorq card in
        // the hand takes suit 0.
        new ObjectTypeMap().create(5, new byte[]{SIMORQ13.getRaw()}).apply(fresh);
        assertEquals(0, fresh.getMode());
        assertEquals(new Card(0, 14), fresh.getSlot(0).get(0));
    }

    /** The set's score for the hakem's team (seat 0) on a bid of 25 of 33, by the points the other team took. */
    static int[] scored(int otherPoints) {
        SimorqBoard state = new SimorqBoard();
        state.setPending((byte) 0);
        // Writing 25 to the timer makes 25 the set's bid.
        state.getTimer().write((byte) 25);
        state.setByte(1, (byte) otherPoints);
        // The two teams' points always add up to 33 here.
        state.setByte(0, (byte) (33 - otherPoints));
        // Action 6 scores the set.
        new ObjectTypeMap().create(6, new byte[0]).apply(state);
        return new int[]{state.getShort(0), state.getShort(1)};
    }

    @Test
    public void theHakemsTeamScoresWhatItTookTwiceTheBidForAllOrLosesTheBid() {
        // 33 - 8 = 25 meets the bid, giving +25. With 0 taken by the others the hakem's team gets
        // 50. With 10 taken it gets -25, and with 20 taken -50. The other team always keeps what
        // it took.
        assertArrayEquals(new int[]{25, 8}, scored(8));
        assertArrayEquals(new int[]{50, 0}, scored(0));
        assertArrayEquals(new int[]{-25, 10}, scored(10));
        assertArrayEquals(new int[]{-50, 20}, scored(20));
    }

    static byte[] row(String cards) {
        return cards(cards).toBytes();
    }

    /** Two-player simorq as Simorq2Factory makes it: Ali is the hakem with the widow put down, both tables dealt face down. */
    @Test
    public void onTheTwoPlayerTableEachPlaysForHisTableWhoseStacksAreTurnedUp() {
        // Seat count and config differ from the other tests, so table and game are both replaced.
        table = new CardTable(new Simorq2Config(), 0, 0, 0);
        game = (ChessGame) new Simorq2Factory(null).createController(table.room, table.events::add, table.sink);
        ByteWriter w = new ByteWriter().writeByte((byte) 0).writeByte((byte) 5).writeShort((short) 0).writeShort((short) 0)
                .writeBytes(new byte[2]).writeByte((byte) 0).writeBytes(row("H2 C2 C3 C4 C5 C6 C7 C8 C9 C10 CJ CQ"))
                .writeBytes(row("H3 D2 D3 D4 D5 D6 D7 D8 D9 D10 DJ DQ"));
        for (int i = 0; i < 4; i++) w.writeByte(Card.EMPTY.getRaw());
        w.writeByte((byte) 0).writeByte((byte) 0).writeBytes(new byte[]{24, 80}).writeByte((byte) 0).writeByte((byte) 0).writeByte((byte) 24).writeByte((byte) 0);
        // Six pairs of face-down cards stand for the two tables' stacks.
        for (int i = 0; i < 6; i++) w.writeBytes(new byte[]{Card.BACK.getRaw(), Card.BACK.getRaw()});
        game.setPlayers(table.timers(), w.toByteArray());
        TableState state = (TableState) game.getState();
        assertTrue(game.canAct());

        // Ali leads the two of hearts: hearts is the hokm, and every stack's top card is turned up, a simorq card in the hokm's colour
        apply(101, new ByteWriter().writeByte(card("H2").getRaw()).writeByte((byte) 5).writeBool(true)
                .writeBytes(row("S5 H9 SA")).writeBytes(new byte[]{SIMORQ13.getRaw(), card("S6").getRaw(), card("S7").getRaw()}).toByteArray());
        assertEquals(0, state.getMode());
        assertEquals(new Card(0, 13), state.getTable(1).getPile((byte) 0).getTopCard());
        assertTrue(table.last(StackEvent.class).isRevealed());
        apply(5, card("H3").getRaw());

        // seat 2 is Ali's table: he plays its hearts, a top card, and not the hand's
        assertEquals(2, state.getHistory().nextIndex());
        assertTrue(game.canAct());
        assertTrue(game.isPlayable(card("H9")));
        assertFalse(game.isPlayable(card("S5")));
        assertFalse(game.isPlayable(card("C2")));
        apply(5, card("H9").getRaw());
        assertEquals(1, state.getSlot(0).getType());
        // The card under a played stack stays face down until the trick's last card.
        assertEquals(Card.BACK, state.getTable(0).getPile((byte) 1).getTopCard());
        assertFalse(table.last(StackEvent.class).isRevealed());
        assertFalse(game.canAct());

        // reza's table gives its simorq card, the trick's last: the cards under both stacks played are turned up
        apply(103, new Card(0, 13).getRaw(), (byte) 5, card("DA").getRaw(), card("C9").getRaw());
        assertEquals(card("DA"), state.getTable(0).getPile((byte) 1).getTopCard());
        assertEquals(card("C9"), state.getTable(1).getPile((byte) 0).getTopCard());
        assertEquals(1, state.getTable(1).getPile((byte) 0).size());
        assertTrue(table.last(StackEvent.class).isRevealed());

        // the simorq card takes the trick for reza: 1 + 3 points, and his hand leads
        apply(4);
        assertEquals(4, state.getByte(1));
        assertEquals(1, state.getHistory().getLeaderSeat());
        assertEquals(4, state.getSlot(0).getType());

        // a new set deals the tables face down again
        apply(102, (byte) 4);
        assertEquals(4, state.getTable(0).getPile((byte) 1).size());
        assertEquals(Card.BACK, state.getTable(0).getPile((byte) 1).getTopCard());
    }
}

package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Hearts follow suit, trick winner, scoring with shooting the moon and the pass, as the codecs apply them. */
public class HeartsRulesTest {
    final List<Object> events = new ArrayList<>();
    final RecordingBoardProxy state = new RecordingBoardProxy(events::add);

    void apply(int type, ByteWriter bytes) {
        // Each action is built from its type and bytes by KindRegistry, then applied to the
        // recording proxy.
        new KindRegistry().create(type, bytes.toByteArray()).apply(state);
    }

    void play(String... names) {
        // Type 4 carries one card byte: a single play.
        for (String name : names) apply(4, new ByteWriter().writeByte(card(name).getRaw()));
    }

    @Test
    public void aCardMustFollowTheLeadSuitWhenTheHandHasIt() {
        CardList hand = cards("H2 H9 S3 CA");
        Trick trick = new Trick();
        assertTrue(HeartsRules.canPlayCard(hand, trick, card("H9")));
        // D4 is not in the hand, so it is refused even on an empty trick.
        assertFalse(HeartsRules.canPlayCard(hand, trick, card("D4")));
        trick.setLeader(2);
        trick.add(card("S10"));
        assertTrue(HeartsRules.canPlayCard(hand, trick, card("S3")));
        // Spades were led and the hand holds S3, so H2 is refused.
        assertFalse(HeartsRules.canPlayCard(hand, trick, card("H2")));
        trick.clear();
        trick.add(card("DK"));
        // Diamonds were led and the hand has none, so a heart is allowed.
        assertTrue(HeartsRules.canPlayCard(hand, trick, card("H2")));
    }

    @Test
    public void theHighestCardOfTheLeadSuitTakesTheTricksPenaltyCardsAndLeads() {
        state.setHasMoved(true);
        for (int i = 0; i < 4; i++) state.setCards(i, cards("S5 SQ H3 SK DA"));
        // Byte 1 makes seat 1 lead, so the four plays come from seats 1, 2, 3 and 0.
        apply(0, new ByteWriter().writeByte((byte) 1));
        play("S5", "SQ", "H3", "DA");
        assertEquals(0, ((PlayEvent) events.get(events.size() - 1)).getSeat());
        // Seat 3 has played one card: 5 - 1 = 4.
        assertEquals(4, state.getHand(3).size());
        assertFalse(HeartsLogic.isHeartsBroken(new HeartsBoard()));
        assertTrue(HeartsLogic.isHeartsBroken(state));

        apply(0, new ByteWriter().writeByte((byte) 0));
        // SQ from seat 2 is the highest spade; only the penalty cards SQ and H3 are collected, and
        // seat 2 leads next.
        assertEquals(cards("SQ H3"), state.getCollectedCards(2));
        assertEquals(2, state.getHistory().nextIndex());
        assertEquals(0, state.getHistory().size());
        assertTrue(events.get(events.size() - 1) instanceof TargetHolder);
    }

    @Test
    public void aHandScoresAPointAHeartAndThirteenTheQueenUnlessOneSeatShootsTheMoon() {
        // Seat 1 scores 3 for three hearts; seat 3 scores 13 + 1 = 14.
        state.getCollectedCards(1).addAll(cards("H2 H5 HK"));
        state.getCollectedCards(3).addAll(cards("SQ H7"));
        deal(1);
        assertEquals(0, state.getPoint(0));
        assertEquals(3, state.getPoint(1));
        assertEquals(14, state.getPoint(3));
        // Events 0 to 3 are the point events for seats 0 to 3.
        assertEquals(new PointEvent(3, 14).getPoint(), ((PointEvent) events.get(3)).getPoint());
        assertEquals(1, state.getTurnCounter());
        assertEquals(Direction.Right, state.getSwapDirection());
        assertFalse(state.hasMoved());
        assertTrue(state.getCollectedCards(1).isEmpty());

        // 13 hearts and the queen in one seat shoot the moon: the others gain 26 each, 3 + 26 = 29
        // and 14 + 26 = 40, and seat 2 gains 0.
        state.getCollectedCards(2).addAll(cards("H2 H3 H4 H5 H6 H7 H8 H9 H10 HJ HQ HK HA SQ"));
        state.setCollectedVisible(true);
        assertTrue(events.get(events.size() - 1) instanceof ShowCollectedEvent);
        deal(0);
        assertEquals(26, state.getPoint(0));
        assertEquals(29, state.getPoint(1));
        assertEquals(0, state.getPoint(2));
        assertEquals(40, state.getPoint(3));
        assertFalse(state.isShowingCollectedCards());
        assertEquals(cards("C2 C3 C4"), state.getHand(0));
    }

    void deal(int starter) {
        ByteWriter deal = new ByteWriter();
        for (int i = 0; i < 4; i++) deal.writeBytes(cards("C2 C3 C4").toBytes());
        // The deal is four hands of three cards, then the starting seat.
        apply(1, deal.writeByte((byte) starter));
    }

    @Test
    public void eachSeatPassesThreeCardsInTheHandsDirectionAndTheLastPassEndsIt() {
        state.advanceTurn();
        String[] hands = {"H2 H3 H4", "S2 S3 S4", "D2 D3 D4", "C2 C3 C4"};
        for (int i = 0; i < 4; i++) state.setCards(i, cards(hands[i] + " HA SA DA CA H10 S10 D10 C10 HJ SJ"));
        // A single pass takes seat 2 down to 10 cards; nothing arrives until every seat has
        // passed.
        apply(3, new ByteWriter().writeByte((byte) 2).writeBytes(cards(hands[2]).toBytes()));
        assertEquals(10, state.getHand(2).size());
        assertEquals(13, state.getHand(1).size());
        assertFalse(state.hasMoved());

        ByteWriter all = new ByteWriter();
        for (int i = 0; i < 4; i++) all.writeByte((byte) i).writeBytes(cards(hands[i]).toBytes());
        apply(3, all);
        assertTrue(state.hasMoved());
        assertTrue(state.getCache().isEmpty());
        for (int i = 0; i < 4; i++) {
            assertEquals(13, state.getHand(i).size());
            // Seat i receives from seat (i + 3) % 4; seat 0, for instance, gets seat 3's cards.
            assertTrue(state.getHand(i).containsAll(cards(hands[(i + 3) % 4])));
            assertFalse(state.getHand(i).contains(cards(hands[i]).get(0)));
        }
    }
}

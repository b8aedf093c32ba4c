package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The pasur rules (CardRules, MoveSelection) as the plays, choices, collects, deals and round ends
 * of ViewTypeMap apply them.
 */
public class PasurRulesTest {
    final List<Object> events = new ArrayList<>();

    /** A card by name: rank (2..10, J, Q, K, A) and suit (h, s, d, c). */
    static Card card(String name) {
        String rank = name.substring(0, name.length() - 1);
        int suit = "hsdc".indexOf(name.charAt(name.length() - 1));
        // Ranks index 0 to 12 from 2 to ace. Suits index 0 to 3 as h, s, d, c.
        return new Card(suit, Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A").indexOf(rank));
    }

    static CardList cards(String... names) {
        CardList cards = new CardList();
        for (String name : names) cards.add(card(name));
        return cards;
    }

    static byte[] bytes(CardList cards) {
        byte[] raw = new byte[cards.size()];
        for (int i = 0; i < raw.length; i++) raw[i] = cards.get(i).getRaw();
        return raw;
    }

    /** A round dealt: the table, both hands, seat 0 first. */
    PasurState deal(CardList table, CardList first, CardList second) {
        return deal(table, first, second, 0);
    }

    PasurState deal(CardList table, CardList first, CardList second, int firstSeat) {
        PasurState state = new PasurState();
        state.setAdapter(events::add);
        // A deal, type 2, holds seat 0's hand, seat 1's hand, a flag, the table and the first seat
        // to play.
        apply(state, 2, new ByteWriter().writeBytes(bytes(first)).writeBytes(bytes(second)).writeBool(true)
                .writeBytes(bytes(table)).writeByte((byte) firstSeat).toByteArray());
        return state;
    }

    void apply(ListController state, int type, byte[] data) {
        new ViewTypeMap().create(type, data).apply(state);
    }

    void play(ListController state, String name) {
        // Type 0 plays one card, sent as its raw byte. Type 1 picks an option, type 3 collects and
        // type 4 ends the round.
        apply(state, 0, new byte[]{card(name).getRaw()});
    }

    void collect(ListController state) {
        apply(state, 3, new byte[0]);
    }

    @Test
    public void aCardTakesWhatMakesElevenWithTheChoiceOfferedWhenThereAreSeveral() {
        PasurState state = deal(cards("5h", "3s", "2d", "9c"), cards("6d", "Qd", "8h", "Kc"), cards("2s", "Qs", "7h", "4c"));
        // 52 cards less 4 on the table and 4 in each hand leave 40.
        assertEquals(48 - 8, state.getDeck().size());
        play(state, "6d");
        MoveSelection selection = state.getSelection();
        assertTrue(selection.needsChoice());
        // 6 + 5 and 6 + 3 + 2 both make 11. The options keep table order, so index 1 picks 3♠ and
        // 2♦.
        assertEquals(Arrays.asList(cards("5h"), cards("3s", "2d")), selection.getOptions());
        apply(state, 1, new byte[]{1});
        assertFalse(selection.needsChoice());
        collect(state);
        assertEquals(cards("6d", "3s", "2d"), state.getCaptured(0));
        assertEquals(cards("5h", "9c"), state.getTableCards());
        // Collecting passes the turn to seat 1.
        assertEquals(1, state.getCurrentPlayer());
        // one group is taken without a choice; a card that takes nothing stays on the table
        play(state, "2s");
        assertFalse(selection.needsChoice());
        collect(state);
        // 2♠ + 9♣ = 11 is the only group, so it is taken without asking.
        assertEquals(cards("2s", "9c"), state.getCaptured(1));
        play(state, "8h");
        // 8♥ + 5♥ is 13, so nothing is taken. The turn still passes to seat 1.
        assertEquals(cards("5h", "8h"), state.getTableCards());
        assertEquals(1, state.getCurrentPlayer());
        assertTrue(events.stream().anyMatch(e -> e instanceof SelectCardsEvent && ((SelectCardsEvent) e).getItems().equals(cards("3s", "2d"))));
    }

    @Test
    public void theJackTakesAllButQueensAndKingsWhichTakeTheirLikeAndOnlyASoorIsCounted() {
        // The jack takes every card except queens and kings.
        assertEquals(Arrays.asList(cards("4h", "Ac", "10d")), CardRules.findElevenGroups(cards("Qs", "4h", "Ac", "Kh", "10d"), card("Jd")));
        assertEquals(Arrays.asList(cards("Qs")), CardRules.findElevenGroups(cards("Qs", "4h", "Kh"), card("Qd")));
        assertEquals(Arrays.asList(cards("Kh")), CardRules.findElevenGroups(cards("Qs", "4h", "Kh"), card("Kc")));
        // If only queens and kings lie on the table, the jack takes nothing.
        assertTrue(CardRules.findElevenGroups(cards("Qs", "Kh"), card("Jd")).isEmpty());

        // Seat 1 plays first, and it already holds one soor.
        PasurState state = deal(cards("Qh", "4h", "3s", "Ac"), cards("Qd", "Kd", "2c", "7h"), cards("Jd", "Ks", "6s", "9h"), 1);
        state.setCount(1, 1, false);
        // the jack clears the table but for the queen: no soor
        play(state, "Jd");
        collect(state);
        assertEquals(cards("Qh"), state.getTableCards());
        // The queen is left, so the table is not cleared and the count stays 1.
        assertEquals(1, state.getCount(1));
        // the queen takes the queen and clears the table: a soor, which takes one of seat 1's
        play(state, "Qd");
        collect(state);
        assertEquals(0, state.getCount(1));
        assertEquals(0, state.getCount(0));
        assertTrue(events.stream().anyMatch(e -> e instanceof SoorCountEvent && ((SoorCountEvent) e).isFinished()));
        // the king takes the king: a soor that counts for seat 0
        play(state, "Ks");
        play(state, "Kd");
        collect(state);
        assertEquals(1, state.getCount(0));
        assertTrue(state.getTableCards().isEmpty());
    }

    @Test
    public void aRoundEndsWithTheTableToTheLastCollectorAndScoresAtTheNextDeal() {
        PasurState state = deal(cards("3h", "8s", "2d", "5h"), cards("9h", "Ah", "10d", "2c"), cards("Kd", "4s", "6c", "7c"));
        state.getCaptured(0).addAll(cards("3c", "4c", "5c", "8c", "9c", "10c", "Jc"));
        state.setCount(1, 1, false);
        play(state, "9h");
        collect(state);
        // Seven clubs were added first, so this capture sits at indices 7 and 8.
        assertEquals(cards("9h", "2d"), state.getCaptured(0).subList(7, 9));
        // When the round ends, the cards left on the table go to seat 0, the last seat that
        // collected.
        apply(state, 4, new byte[0]);
        assertTrue(state.isRoundOver());
        assertEquals(cards("3h", "8s", "5h"), state.getCaptured(0).subList(9, 12));
        assertTrue(state.getTableCards().isEmpty());
        assertTrue(events.get(events.size() - 1) instanceof SetEndEvent);
        // seat 0: seven clubs 7 and a jack 1; seat 1 a soor
        assertEquals(8, CardRules.scoreHand(state.getCaptured(0), state.getCount(0)));
        // The next deal is what applies the round's scores. Its hands are zero bytes, and seat 1
        // plays first.
        apply(state, 2, new ByteWriter().writeBytes(new byte[4]).writeBytes(new byte[4]).writeBool(true)
                .writeBytes(bytes(cards("2h", "3h", "4h", "5s"))).writeByte((byte) 1).toByteArray());
        assertFalse(state.isRoundOver());
        assertEquals(8, state.getScore(0));
        // Seat 1 captured nothing, so its 5 comes from the one soor alone.
        assertEquals(5, state.getScore(1));
        assertTrue(state.getCaptured(0).isEmpty());
        assertEquals(0, state.getCount(1));
        assertEquals(1, state.getCurrentPlayer());
        // 10♦, 2♣, an ace and a jack make 7.
        assertEquals(2 + 3 + 1 + 1, CardRules.scoreHand(cards("10d", "2c", "Ah", "Jh"), 0));
    }
}

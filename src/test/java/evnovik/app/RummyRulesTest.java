package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Gin rummy's rules through RummyScoring: melds and deadwood, the knock limit, lay-off, the outcome and the points. */
public class RummyRulesTest {
    /**
     * Builds a round just after a knock. Seats are 0 and 1 only: the defender sits at 1 -
     * knockerSeat, and the turn is left with the knocker.
     */
    static RummyRound round(String knocker, String defender, int knockerSeat) {
        RummyRound round = new RummyRound();
        round.hands[knockerSeat] = cards(knocker);
        round.hands[1 - knockerSeat] = cards(defender);
        round.turn = knockerSeat;
        round.knocker = knockerSeat;
        round.knocked = true;
        return round;
    }

    @Test
    public void meldsDeadwoodAndKnockLimit() {
        // A seven fits the spade run and the set: taking one seven from the four makes both melds.
        ItemBundle split = RummyScoring.splitMelds(cards("S5 S6 S7 H7 D7 C7 DJ DQ DK CA"));
        assertEquals(3, split.getMelds().size());
        assertEquals(1, split.getDeadwoodPoints());
        // The set outweighs the run that shares its card; the ace is low and no run wraps past the king.
        split = RummyScoring.splitMelds(cards("S5 S6 S7 D7 C7 SQ SK SA"));
        // The unmatched cards are five, six, queen and king at ten each, and the ace at one: 5 + 6
        // + 10 + 10 + 1 = 32.
        assertEquals(5 + 6 + 10 + 10 + 1, split.getDeadwoodPoints());
        assertTrue(split.getDeadwood().containsAll(cards("S5 S6 SQ SK SA")));

        RummyRound round = new RummyRound();
        round.hands[0] = cards("H2 H3 H4 S7 D7 C7 SJ SQ SK D3");
        // The melds take nine cards, which leaves D3 alone, and three is within the ten a knock
        // allows.
        assertTrue(RummyScoring.canKnock(round));
        // Twenty deadwood with eleven cards: discarding the king leaves ten, the most a knock allows.
        round.hands[0] = cards("H2 H3 H4 S7 D7 C7 SA S2 D3 C4 CK");
        assertTrue(RummyScoring.canKnock(round));
        // The king just taken from the pile may not go back, and the four leaves sixteen.
        round.lastDrawnCard = card("CK");
        assertFalse(RummyScoring.canKnock(round));
        round.hands[0] = cards("H2 H3 H4 S7 D7 C7 S2 D3 C4 S5 CK");
        round.lastDrawnCard = Card.EMPTY;
        assertFalse(RummyScoring.canKnock(round));
    }

    @Test
    public void layOffOnSetsAndRunEnds() {
        // H5 ends the heart run, H7 joins the sevens, S10 and then S9 go below the spade run; D4 fits nothing.
        LayoffResult layoff = new LayoffCalculator().calculate(cards("H2 H3 H4 S7 D7 C7 SJ SQ SK D3"),
                cards("D10 DJ DQ C2 C3 C4 H5 S10 S9 H7 D4"));
        assertEquals(4, layoff.getLaidOffCards().size());
        assertTrue(layoff.getLaidOffCards().containsAll(cards("H5 H7 S9 S10")));
        // After lay-off the knocker's only deadwood is still D3, worth 3.
        assertEquals(3, layoff.getKnockerSplit().getDeadwoodPoints());
        // Nine melded cards plus the four laid off make 13.
        assertTrue(layoff.getKnockerSplit().getMelds().get(0).size() + layoff.getKnockerSplit().getMelds().get(1).size()
                + layoff.getKnockerSplit().getMelds().get(2).size() == 13);

        RummyRound round = round("H2 H3 H4 S7 D7 C7 SJ SQ SK D3", "D10 DJ DQ C2 C3 C4 H5 S10 S9 H7 D4", 0);
        // The defender's D10-DQ and C2-C4 stay melded, so only D4 is left and it counts 4.
        int[] points = RummyScoring.computeScores(round);
        assertEquals(3, points[0]);
        assertEquals(4, points[1]);
    }

    @Test
    public void outcomeAndPoints() {
        // A plain knock: the seat with more deadwood takes the difference and 15, and starts the next set.
        RummyRound round = round("H2 H3 H4 S7 D7 C7 SJ SQ SK D3", "D10 DJ DQ C2 C3 C4 H5 S9 D4 H8", 0);
        assertEquals(RoundOutcome.Normal, RummyScoring.getRoundResult(round));
        RummyScoring.settleRound(round);
        // H5 goes onto the heart run. S9 cannot go on, because the spade run needs S10 first. S9 +
        // D4 + H8 = 21, and 21 - 3 + 15 = 33, all on seat 1.
        assertEquals(9 + 4 + 8 - 3 + 15, round.getPoint(1));
        assertEquals(0, round.getPoint(0));
        assertEquals(1, round.getTurn());

        // Undercut: the knocker holds more deadwood and takes the difference and 40.
        round = round("H2 H3 H4 S7 D7 C7 SJ SQ SK D8", "D10 DJ DQ C2 C3 C4 H9 H10 HJ S5", 1);
        assertEquals(RoundOutcome.Undercut, RummyScoring.getRoundResult(round));
        RummyScoring.settleRound(round);
        // Here seat 1 knocked with D8 (8) against S5 (5), and 8 - 5 + 40 = 43 goes on the
        // knocker's own seat.
        assertEquals(8 - 5 + 40, round.getPoint(1));

        // Gin: no deadwood; the other seat takes its deadwood and 40, or 50 against all eleven cards.
        round = round("H2 H3 H4 S7 D7 C7 S10 SJ SQ SK", "D10 DJ DQ C2 C3 C4 H9 H10 HJ SA", 0);
        assertEquals(RoundOutcome.Rummy, RummyScoring.getRoundResult(round));
        RummyScoring.settleRound(round);
        // The defender's ace counts one and fits none of the knocker's melds.
        assertEquals(1 + 40, round.getPoint(1));
        // H7 joins the sevens, so all eleven cards are melded.
        round = round("H2 H3 H4 S7 D7 C7 H7 S10 SJ SQ SK", "D10 DJ DQ C2 C3 C4 H9 H10 HJ SA", 0);
        assertEquals(RoundOutcome.BigRummy, RummyScoring.getRoundResult(round));
        RummyScoring.settleRound(round);
        assertEquals(1 + 50, round.getPoint(1));
    }
}

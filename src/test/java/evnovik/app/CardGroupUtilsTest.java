package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Gin rummy melds and deadwood points. */
public class CardGroupUtilsTest {

    @Test
    public void aceCountsOneAndStartsARun() {
        // The ace is value 12: it counts one and runs on into values 0 and 1, so the three cards
        // score 1 + 2 + 3 = 6.
        List<Card> run = Arrays.asList(new Card(1, 12), new Card(1, 0), new Card(1, 1));
        assertEquals(1 + 2 + 3, CardGroupUtils.sumPoints(run));
        assertTrue(CardGroupUtils.isSequence(run));
        // These are the same values, but with the middle card in another suit, so they are no run.
        assertFalse(CardGroupUtils.isSequence(Arrays.asList(new Card(1, 12), new Card(2, 0), new Card(1, 1))));
        // A card of value 11 is worth 10 points.
        assertEquals(10, CardGroupUtils.getPoints(new Card(0, 11)));
    }

    @Test
    public void findsSetsAndRunsAndDropsOverlaps() {
        List<Card> hand = new ArrayList<>(Arrays.asList(new Card(0, 5), new Card(3, 5), new Card(1, 5), new Card(1, 6),
                new Card(1, 7), new Card(2, 9)));
        CardGroupUtils.sortBySuit(hand);
        List<TotalizedList> sets = new ArrayList<>();
        // Three cards of value 5 in suits 0, 3 and 1 make the one set: 3 × 7 = 21 points.
        CardGroupUtils.findSameSuitGroups(3, hand, sets);
        assertEquals(1, sets.size());
        assertEquals(21, sets.get(0).getTotal());

        CardGroupUtils.sortByValue(hand);
        List<TotalizedList> runs = new ArrayList<>();
        CardGroupUtils.findSequenceGroups(3, hand, runs);
        assertEquals(1, runs.size());
        assertEquals(Arrays.asList(new Card(1, 5), new Card(1, 6), new Card(1, 7)), runs.get(0));
        // The run shares the suit-1 five with the set, so taking out the set's cards leaves no
        // run.
        assertTrue(CardGroupUtils.excludeGroup(runs, sets.get(0)).isEmpty());
    }
}

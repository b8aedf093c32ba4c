package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the other seat's deadwood off on the knocker's melds: a card of a set's rank while the set
 * has fewer than four cards, or the card next to either end of a run in its suit (ace low), until
 * no card fits.
 */
public class LayoffCalculator {

    /**
     * Works on new lists built from the knocker's melds, so the laid-off cards land in those
     * lists.
     */
    public LayoffResult calculate(CardList knockerHand, CardList defenderHand) {
        ItemBundle knocker = RummyScoring.splitMelds(knockerHand);
        ItemBundle defender = RummyScoring.splitMelds(defenderHand);
        List<TotalizedList> melds = new ArrayList<>();
        for (TotalizedList meld : knocker.getMelds())
            melds.add(new TotalizedList(meld));
        List<Card> laidOff = new ArrayList<>();
        boolean found = true;
        // Passes repeat until one adds nothing, because a card laid off can let another fit. With
        // a run of 5-6-7 of one suit and the 9 and 8 of that suit as deadwood, the 9 fits only in
        // the pass after the 8 is laid off.
        while (found) {
            found = false;
            for (Card card : defender.getDeadwood()) {
                // Each card is laid off once at most.
                if (laidOff.contains(card))
                    continue;
                for (TotalizedList meld : melds) {
                    if (fits(meld, card)) {
                        meld.add(card);
                        // Kept sorted so that fits sees the run's ends at its first and last card.
                        CardGroupUtils.sortBySuit(meld);
                        laidOff.add(card);
                        found = true;
                        break;
                    }
                }
            }
        }
        // The knocker's deadwood and its points are kept as they were before the lay-off.
        ItemBundle knockerSplit = new ItemBundle(melds, knocker.getDeadwood(), knocker.getDeadwoodPoints());
        return new LayoffResult(knockerSplit, defender, laidOff);
    }

    /**
     * The meld must not be empty. A set takes a card of its rank until it has four cards. A run
     * takes a card of its suit one below its first card or one above its last.
     */
    public static boolean fits(List<Card> meld, Card card) {
        Card first = meld.get(0);
        Card last = meld.get(meld.size() - 1);
        // isSameSuit compares ranks: the meld is a set.
        if (CardGroupUtils.isSameSuit(meld))
            return meld.size() < 4 && card.getRank() == first.getRank();
        return card.getSuit() == first.getSuit()
                && (CardGroupUtils.getSortRank(card) == CardGroupUtils.getSortRank(first) - 1
                || CardGroupUtils.getSortRank(card) == CardGroupUtils.getSortRank(last) + 1);
    }
}

/*
 * Card arithmetic for grouping a hand: point values, a sort key that puts rank 12 below rank 0,
 * two in-place orderings, and sliding-window searches that add each qualifying run of adjacent
 * cards to a caller's group list. Windows only see neighbours, so a list should first be sorted
 * with the ordering that brings the wanted cards together. excludeGroup then drops the groups that
 * share any card with a chosen one.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardGroupUtils {

    /**
     * Example: ranks 0 to 11 keep their value and rank 12 becomes -1, so it compares below rank 0.
     */
    public static int getSortRank(Card card) {
        if(card.getRank() == 12) {
            // Ace sorts lowest
            return -1;
        }
        return card.getRank();
    }

    public static int getSortKey(Card card) {
        return getSortRank(card);
    }

    public static int sumPoints(List<Card> cards) {
        int sum = 0;
        for(Card card : cards) {
            sum += getPoints(card);
        }
        return sum;
    }

    /**
     * Checks every window of groupSize adjacent cards; with 5 cards and groupSize 3 it tests
     * starts 0, 1 and 2, and a groupSize larger than the list tests none. Overlapping windows can
     * both be added.
     */
    public static void findSameSuitGroups(int groupSize, List<Card> cards, List<TotalizedList> groups) {
        for(int i = 0;i<cards.size() - groupSize+1;i++ ) {
            List<Card> subCards = cards.subList(i,i+groupSize);
            if(isSameSuit(subCards)) {
                groups.add(new TotalizedList(subCards));
            }
        }
    }

    public static void findSequenceGroups(int groupSize, List<Card> cards, List<TotalizedList> groups) {

        for(int i = 0;i<cards.size() - groupSize+1;i++ ) {
            List<Card> subCards = cards.subList(i, i + groupSize);
            if (isSequence(subCards)) {
                groups.add(new TotalizedList(subCards));
            }
        }
    }

    /**
     * Worked values: rank 12 gives 1, rank 0 gives 2, rank 7 gives 9, and ranks 8 to 11 give 10.
     */
    public static int getPoints(Card card) {
        if(card.getRank() == 12) {
            return 1;
        }
        // Two to Nine
        if(card.getRank() < 8) {
            return card.getRank() + 2;
        }
        // Ten and face cards are ten
        return 10;
    }

    public static boolean containsAny(TotalizedList list, TotalizedList excluded) {
        int cSize = list.size();
        for(int i = 0;i<cSize;i++) {
            if(excluded.contains(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes when every card has the first card's rank; the list must not be empty.
     */
    public static boolean isSameSuit(List<Card> cards) {
        int rank = cards.get(0).getRank();
        for(Card card : cards) {
            if(card.getRank() != rank) {
                return false;
            }
        }
        return true;
    }

    /**
     * Needs a non-empty list that is already in order: every card must share the first card's suit
     * and each sort rank must be one more than the previous. For example, ranks 12, 0, 1 give sort
     * ranks -1, 0, 1 and pass, while 11 then 12 fails because 12 sorts as -1.
     */
    public static boolean isSequence(List<Card> cards) {

        int lastSuit = cards.get(0).getSuit();
        int baseRank = getSortRank(cards.get(0));// first is base
        for (Card card : cards) {
            if(card.getSuit() != lastSuit || getSortRank(card) != baseRank) {
                return false;
            }

            // Next rank
            baseRank++;
        }
        return true;
    }

    /**
     * Builds a new list and leaves groups untouched; membership uses the list's contains, so it
     * follows Card equality.
     */
    public static List<TotalizedList> excludeGroup(List<TotalizedList> groups, TotalizedList excluded) {

        List<TotalizedList> list = new ArrayList<>();
        for(TotalizedList group : groups) {
            if(!containsAny(group, excluded)) {
                list.add(group);
            }
        }
        return list;
    }

    /**
     * Sorts in place by sort key, breaking rank ties by suit.
     */
    public static void sortBySuit(List<Card> cards) {
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(final Card card, final Card t1) {
                if(card.getRank() != t1.getRank()) {
                    // Rank first
                    return Integer.compare(CardGroupUtils.getSortKey(card),CardGroupUtils.getSortKey(t1));
                }

                // Then suit
                return Integer.compare(card.getSuit(),t1.getSuit());
            }
        });
    }

    public static void sortByValue(List<Card> cards) {
        Collections.sort(cards, new Comparator<Card>() {
            @Override
            public int compare(final Card card, final Card t1) {
                // Suit first
                if(card.getSuit() != t1.getSuit()) {
                    return Integer.compare(card.getSuit(),t1.getSuit());
                }
                // Order by rank (ace to king)
                return Integer.compare(CardGroupUtils.getSortKey(card),CardGroupUtils.getSortKey(t1));
            }
        });
    }
}

/*
 * Static Hearts helpers that check a suit index, decide whether a card may be played into a trick,
 * compute a card's ordering rank under a mode, and pick the winning card of a trick.
 */
package evnovik.app;

public class HeartsRules {
    public static boolean isValidSuitIndex(int index) {
        return index >= 0 && index <= 3;
    }

    public static boolean canPlayCard(CardList hand, Trick trick, Card card) {
        if (!hand.contains(card)) {
            return false;
        } else if (trick.getLeadCard().getSuit() != 5) {
            int requiredSuit = trick.getLeadCard().getSuit();
            return card.getSuit() == requiredSuit || !hand.hasSuit(requiredSuit);
        } else {
            return true;
        }
    }

    // Modes 8 and 9 reverse the rank order; mode 9 keeps rank 12 on top.
    public static int getSortRank(int rank, int suit) {
        // Example: rank 3 gives 9 in mode 8, 8 in mode 9, and 3 in any other mode.
        if (suit == 8) {
            return 12 - rank;
        } else {
            return (suit == 9 && rank != 12) ? 11 - rank : rank;
        }
    }

    public static int findBestCardIndex(Trick trick, int trumpsSuit) {
        int maxTrumpRank = -1;
        int bestRank = -1;
        int index = 0;
        int firstSuit = trick.getLeadCard().getSuit();
        for (int i = 0; i < trick.size(); ++i) {
            Card card = trick.getCard(i);
            // Once any trump has been seen, lead-suit cards stop being compared, and trumps
            // compare by raw rank. Example with trump 3: a lead of rank 5 in suit 1, then rank 9
            // in suit 1, then rank 2 in suit 3 returns index 2.
            if (maxTrumpRank < 0 && card.getSuit() == firstSuit) {
                int cardRank = getSortRank(card.getRank(), trumpsSuit);
                if (cardRank > bestRank) {
                    bestRank = cardRank;
                    index = i;
                }
            } else if (isValidSuitIndex(trumpsSuit) && card.getSuit() == trumpsSuit) {
                if (card.getRank() > maxTrumpRank) {
                    maxTrumpRank = card.getRank();
                    index = i;
                }
            }

        }

        return index;
    }
}

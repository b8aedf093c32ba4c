package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Card game rules utility class
 */
public class CardRules {

    /**
     * Scores a hand of cards
     * @param cards list of cards
     * @param multiplier multiplier for score
     * @return calculated score
     */
    public static int scoreHand(List<Card> cards, int multiplier) {
        // Every hand starts at five points per multiplier step, so a multiplier of 2 with no
        // special cards scores 10.
        int score = multiplier * 5;

        // Special card points
        for (Card card : cards) {
            // The branches are exclusive, so a card matching the first test is never also counted
            // as rank 9 or 12.
            if (card.getSuit() == 2 && card.getRank() == 8) {
                score += 3;
            } else if (card.getSuit() == 3 && card.getRank() == 0) {
                score += 2;
            } else if (card.getRank() == 9 || card.getRank() == 12) {
                score += 1;
            }
        }

        // Bonus for seven or more cards of suit 3
        int suitThreeCount = 0;
        for (Card card : cards) {
            if (card.getSuit() == 3) {
                suitThreeCount++;
            }
        }
        // The bonus needs at least seven suit-3 cards; six earns nothing extra.
        if (suitThreeCount >= 7) {
            score += 7;
        }

        return score;
    }

    /**
     * Recursively collects combinations of cards that sum to 11
     * @param remaining remaining cards to consider
     * @param startCard card to combine with
     * @param results list to append valid combinations to
     * @param current current combination being built
     */
    public static void collectElevenCombos(List<Card> remaining, Card startCard,
                                           List<List<Card>> results, List<Card> current) {
        // The running sum counts the start card plus every card already chosen on this path.
        int currentSum = cardValue(startCard);
        for (Card card : current) {
            currentSum += cardValue(card);
        }

        // Try adding remaining cards to make 11
        for (int i = 0; i < remaining.size(); i++) {
            Card card = remaining.get(i);
            int newSum = currentSum + cardValue(card);

            // A card that reaches exactly 11 closes a combination; the search does not extend it
            // further.
            if (newSum == 11) {
                List<Card> combo = new ArrayList<>(current);
                combo.add(card);
                results.add(combo);
            } else if (newSum < 11 && i < remaining.size() - 1) {
                List<Card> newCurrent = new ArrayList<>(current);
                newCurrent.add(card);
                // The recursion stops once the sum passes 11, which keeps the search small since
                // every value is at least 1.
                collectElevenCombos(remaining.subList(i + 1, remaining.size()), startCard, results, newCurrent);
            }
        }
    }

    /**
     * Gets card value for game mechanics
     * @param card the card
     * @return numeric value
     */
    public static int cardValue(Card card) {
        // Rank 12 is worth 1 and every other rank is worth rank plus 2, so rank 0 is worth 2 and
        // rank 8 is worth 10.
        return card.getRank() == 12 ? 1 : card.getRank() + 2;
    }

    /**
     * Filters cards that count for bonus points
     * @param cards input cards
     * @return filtered card list
     */
    public static CardList filterCountingCards(List<Card> cards) {
        CardList filtered = new CardList();
        for (Card card : cards) {
            // These are the same cards that earn points in scoreHand, plus every suit-3 card for
            // the suit bonus.
            if (card.getSuit() == 3 ||
                    card.getRank() == 9 ||
                    card.getRank() == 12 ||
                    (card.getSuit() == 2 && card.getRank() == 8)) {
                filtered.add(card);
            }
        }
        return filtered;
    }

    /**
     * Checks if all cards are accounted for in game
     * @param state game controller
     * @return true if all 52 cards are present
     */
    public static boolean allCardsAccounted(ListController state) {
        // The check passes only when hands, captures, table and deck together hold exactly 52 cards.
        int total = state.getHand(0).size() +
                state.getHand(1).size() +
                state.getCaptured(0).size() +
                state.getCaptured(1).size() +
                state.getTableCards().size() +
                state.getDeck().size();

        return total == 52;
    }

    /**
     * Checks if game is in stalemate condition
     * @param state game controller
     * @return true if stalemate detected
     * @throws RuntimeException if the total card count modulo 8 is not 4
     */
    public static boolean isStalemate(ListController state) {
        boolean deckEmpty = state.getDeck().size() == 0;
        // Throws if there is no last move yet.
        boolean topCardNotNine = state.getLastMove().getPiece().getRank() != 9;
        boolean allCardsInHands = (state.getHand(0).size() + state.getHand(1).size() +
                state.getCaptured(0).size() + state.getCaptured(1).size()) == 52;
        boolean hasEnoughCards = state.getCaptured(state.getCurrentPlayer()).size() >= 52;

        int totalCards = state.getDeck().size() +
                state.getHand(0).size() +
                state.getHand(1).size() +
                state.getCaptured(0).size() +
                state.getCaptured(1).size() +
                state.getTableCards().size();

        // Any total whose remainder by 8 is not 4 aborts with a RuntimeException before the result
        // is computed, so a full 52-card count is accepted.
        if (totalCards % 8 != 4) {
            throw new RuntimeException();
        }

        return deckEmpty && topCardNotNine && !allCardsInHands && !hasEnoughCards;
    }

    /**
     * Whether the collect just made is a soor: it cleared the table, and not with a jack.
     * @param state game controller, the collected cards already off the table
     * @return true for a soor
     */
    public static boolean shouldAdjustCounts(ListController state) {
        return state.getTableCards().isEmpty() && state.getSelection().getOrigin().getRank() != 9;
    }

    /**
     * Checks if current player holds a card
     * @param state game controller
     * @param card card to check
     * @return true if player holds card
     */
    public static boolean isHeldByCurrentPlayer(ListController state, Card card) {
        return state.getHand(state.getCurrentPlayer()).contains(card);
    }

    /**
     * Checks if card makes 11 with existing cards
     * @param existingCards cards already in play
     * @param newCard card being considered
     * @return true if makes exactly 11
     */
    public static boolean makesEleven(List<Card> existingCards, Card newCard) {
        // Ranks 10 and 11 also match a single card of the same rank
        if (newCard.getRank() == 11 || newCard.getRank() == 10) {
            // A rank-10 or rank-11 card matches only when exactly one other card of the same rank
            // is present.
            if (existingCards.size() == 1 &&
                    existingCards.get(0).getRank() == newCard.getRank()) {
                return true;
            }
        }

        // Otherwise the values must total 11, for example rank 8 worth 10 plus rank 12 worth 1.
        int total = cardValue(newCard);
        for (Card card : existingCards) {
            total += cardValue(card);
        }
        return total == 11;
    }

    /**
     * Finds groups of cards that sum to 11
     * @param cards available cards
     * @param startCard card to combine with
     * @return list of valid card combinations
     */
    public static List<List<Card>> findElevenGroups(List<Card> cards, Card startCard) {
        List<List<Card>> result = new ArrayList<>();

        // Ranks 10 and 11 only pair with a card of the same rank
        if (startCard.getRank() == 11 || startCard.getRank() == 10) {
            for (Card card : cards) {
                if (card.getRank() == startCard.getRank()) {
                    // Each same-rank card forms its own one-card group.
                    result.add(Collections.singletonList(card));
                }
            }
        } else if (startCard.getRank() == 9) {
            // A rank-9 start card takes every card except ranks 10 and 11 as a single group; an
            // empty group is not added.
            List<Card> normalCards = new ArrayList<>();
            for (Card card : cards) {
                if (card.getRank() != 11 && card.getRank() != 10) {
                    normalCards.add(card);
                }
            }
            if (normalCards.size() > 0) {
                result.add(normalCards);
            }
        } else {
            // Normal card combinations
            List<Card> normalCards = new ArrayList<>();
            // Ranks 9, 10 and 11 never join a summed combination.
            for (Card card : cards) {
                if (card.getRank() != 11 &&
                        card.getRank() != 10 &&
                        card.getRank() != 9) {
                    normalCards.add(card);
                }
            }
            collectElevenCombos(normalCards, startCard, result, new ArrayList<>());
        }

        return result;
    }
}

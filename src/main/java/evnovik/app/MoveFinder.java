/*
 * Checks and applies moves in a card game where the card to match comes from game.getToken(). The
 * cards in play are those of the entry at index game.getSize(). A card is playable if it matches
 * the top card's rank or suit, or if it has rank 12 or 13. While the top card has rank 11 or 13
 * and game.getPriority() is positive, only ranks 11 and 13 are playable. performMove moves play to
 * the next enabled entry, walking in the direction given by game.isActive().
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class MoveFinder {

    public PeerControl game;

    public MoveFinder(PeerControl game) {
        this.game = game;
    }

    public boolean hasMoves() {
        // Finds moves with findAll false, which stops at the first valid card, just to test
        // whether any exists.
        return findMoves(false).size() > 0;
    }

    public final boolean isValidMove(Card card) {
        Card top = game.getToken();
        if (isForcedContinue()) {

            // In the forced state, only ranks 11 or 13 are accepted, whatever the suit.
            return isPromotionType(card);
        }

        return card.getRank() == top.getRank() ||
                card.getSuit() == top.getSuit() || isBonusType(card);
    }

    public List<Card> findMoves(boolean findAll) {
        List<Card> moves = new ArrayList<>();
        for (Object item : game.getEntry(game.getSize()).getSettings()) {
            Card card = (Card) item;
            if (isValidMove(card)) {
                moves.add(card);
                // With findAll false, the list returned holds at most one card.
                if (!findAll)
                    return moves;
            }
        }
        return moves;
    }

    public final boolean isPromotionType(Card card) {

        return card.getRank() == 11 || card.getRank() == 13;
    }

    public final boolean isOnBoard(Card move) {
        // Suits 0 to 3 and ranks 0 to 13 are accepted. Anything else fails before the hand is
        // searched.
        return (move.getSuit() >= 0 && move.getSuit() < 4)
                && (move.getRank() >= 0 && move.getRank() < 14);
    }

    public boolean canMoveTo(Card move) {
        if (!isOnBoard(move)) return false;

        if (!game.getEntry(game.getSize()).getSettings().contains(move)) {
            return false;
        }
        return isValidMove(move);
    }

    public final boolean isBonusType(Card card) {
        return card.getRank() == 12 || card.getRank() == 13;
    }

    public void performMove() {
        game.setLevel(findNextPlayable());
    }

    public final boolean isForcedContinue() {
        return isPromotionType(game.getToken()) && game.getPriority() > 0;
    }

    // Walks the seats in turn direction to the next playing entry; a rank 9 top card
    // skips one playing entry unless isReady() is set.
    public final int findNextPlayable() {
        int idleDiff = 0;
        // A top card of rank 9 skips one enabled entry, unless game.isReady() is set.
        if (game.getToken().getRank() == 9 && !game.isReady())
            idleDiff = 1;

        for (int i = game.getSize(); ; ) {
            if (game.isActive()) {
                // When isActive is true, the index counts down, wrapping from -1 to count - 1.
                // Otherwise it counts up, wrapping from count to 0. For example, with 4 entries,
                // moving down from 0 gives 3.
                i = --i == -1 ? game.getCount() - 1 : i;
            } else {
                i = ++i == game.getCount() ? 0 : i;
            }

            if (game.getEntry(i).isEnabled()) {
                if (idleDiff == 0)
                    return i;

                // Each enabled entry found while a skip is pending uses up that skip instead of
                // being returned.
                idleDiff--;
            }
        }
    }
}

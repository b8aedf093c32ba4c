/*
 * A list of playing cards that can be refilled from a data reader and queried for its total points
 * or for a matching card.
 */
package evnovik.app;

import java.util.ArrayList;

public class CardCollection extends ArrayList<PlayingCard> {

    public CardCollection() {
    }

    public void readFrom(DataReader reader) {
        clear();
        // The count is a signed byte, so a stored value above 127 reads as negative, and the loop
        // then adds no cards.
        byte cardCount = reader.readByte();
        for (int i = 0; i < cardCount; i++) {
            add(PlayingCard.read(reader));
        }
    }

    /**
     * Sums getPoints over every card; an empty collection gives 0.
     */
    public int getTotalPoints() {
        int sum = 0;
        for (PlayingCard card : this) {
            sum += card.getPoints();
        }
        return sum;
    }

    public boolean anyMatches(int officialPoint) {
        for (PlayingCard card : this) {
            if (card.matches(officialPoint)) return true;
        }
        return false;
    }

    public void toggleCard(PlayingCard card) {
        if (contains(card)) {
            super.remove(card);
        } else {
            if (size() > 0 && get(0).equals(PlayingCard.PLACEHOLDER)) {
                remove(0);
            }
        }
    }
}

package evnovik.app;

/**
 * A seat's hand was replaced.
 */
public class IndexedCards {
    public final int index;
    public final Card2 cards;

    public IndexedCards(int index, Card2 cards) {
        this.index = index;
        this.cards = cards;
    }

    public int getIndex() {
        return index;
    }

    public Card2 getCards() {
        return cards;
    }
}

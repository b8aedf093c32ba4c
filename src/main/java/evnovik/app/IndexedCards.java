package evnovik.app;

/**
 * A seat's hand was replaced.
 */
public class IndexedCards {
    /**
     * The seat whose hand cards now replaces.
     */
    public final int index;
    public final CardList cards;

    public IndexedCards(int index, CardList cards) {
        this.index = index;
        this.cards = cards;
    }

    public int getIndex() {
        return index;
    }

    public CardList getCards() {
        return cards;
    }
}

package evnovik.app;

/**
 * A stack of cards on the table, the last one on top.
 */
public class CardPile extends CardList {
    public int getCount() {
        return size();
    }

    public Card getTopCard() {
        // An empty pile has no top card, and get(-1) throws; check getCount first.
        return get(size() - 1);
    }
}

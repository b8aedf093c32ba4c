package evnovik.app;

/**
 * A seat's hand was replaced.
 */
public class HandEvent {
    public final int seat;
    /**
     * The seat's new cards, which replace its previous hand.
     */
    public final CardList cards;

    public HandEvent(int seat, CardList cards) {
        this.seat = seat;
        this.cards = cards;
    }

    public int getSeat() {
        return seat;
    }

    public CardList getCards() {
        return cards;
    }
}

package evnovik.app;

/**
 * A seat's hand was replaced.
 */
public class HandEvent {
    public final int seat;
    public final Card2 cards;

    public HandEvent(int seat, Card2 cards) {
        this.seat = seat;
        this.cards = cards;
    }

    public int getSeat() {
        return seat;
    }

    public Card2 getCards() {
        return cards;
    }
}

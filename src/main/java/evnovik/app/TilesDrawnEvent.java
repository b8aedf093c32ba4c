package evnovik.app;

/**
 * The seat drew the cards (uno; another seat's as cards of no face).
 */
public class TilesDrawnEvent {
    public final int seat;
    public final Card2 cards;

    public TilesDrawnEvent(int seat, Card2 cards) {
        this.seat = seat;
        this.cards = cards;
    }
}

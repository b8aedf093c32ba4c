package evnovik.app;

/**
 * The seat drew the cards (uno; another seat's as cards of no face).
 */
public class TilesDrawnEvent {
    public final int seat;
    public final CardList cards;

    public TilesDrawnEvent(int seat, CardList cards) {
        this.seat = seat;
        // Keeps the list passed in, so later changes to it show through the event.
        this.cards = cards;
    }
}

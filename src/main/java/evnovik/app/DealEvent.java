package evnovik.app;

/**
 * The seat was dealt its hand for a new set (backs when it is the other seat's).
 */
public class DealEvent {
    public final int player;
    /**
     * These cards are backs when the hand is the other seat's.
     */
    public final CardList cards;

    public DealEvent(int player, CardList cards) {
        this.player = player;
        this.cards = cards;
    }

    public int getPlayer() {
        return player;
    }

    public CardList getCards() {
        return cards;
    }
}

package evnovik.app;

/**
 * The seat was dealt its hand for a new set (backs when it is the other seat's).
 */
public class DealEvent {
    public final int player;
    public final Card2 cards;

    public DealEvent(int player, Card2 cards) {
        this.player = player;
        this.cards = cards;
    }

    public int getPlayer() {
        return player;
    }

    public Card2 getCards() {
        return cards;
    }
}

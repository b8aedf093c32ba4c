package evnovik.app;

/**
 * A gin rummy seat moved one card (DiscardEvent, TakeDiscardEvent, DrawEvent).
 */
public abstract class CardEvent {
    /**
     * The seat that moved the card.
     */
    public final int player;
    public final Card card;

    public CardEvent(int player, Card card) {
        this.player = player;
        this.card = card;
    }

    public int getPlayer() {
        return player;
    }

    public Card getCard() {
        return card;
    }
}

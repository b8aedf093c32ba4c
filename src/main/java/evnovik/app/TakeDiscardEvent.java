package evnovik.app;

/**
 * The seat took the card from the top of the discard pile.
 */
public class TakeDiscardEvent extends CardEvent {
    /**
     * player is the seat that took; card is the card taken.
     */
    public TakeDiscardEvent(int player, Card card) {
        super(player, card);
    }
}

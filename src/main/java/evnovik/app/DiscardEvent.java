package evnovik.app;

/**
 * The seat discarded the card.
 */
public class DiscardEvent extends CardEvent {
    /**
     * Passes the seat and card to CardEvent unchanged.
     */
    public DiscardEvent(int player, Card card) {
        super(player, card);
    }
}

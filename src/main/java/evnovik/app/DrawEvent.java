package evnovik.app;

/**
 * The seat drew the card from the deck (a back when it is the other seat's).
 */
public class DrawEvent extends CardEvent {
    /**
     * Adds nothing to CardEvent; the type alone marks a draw.
     */
    public DrawEvent(int player, Card card) {
        super(player, card);
    }
}

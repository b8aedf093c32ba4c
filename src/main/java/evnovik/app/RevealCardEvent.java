package evnovik.app;

/**
 * Two-player hokm: a card of the deck was turned up for the seat that draws (a back to the other).
 */
public class RevealCardEvent {
    /**
     * The seat that draws gets the card itself; the other seat gets a back.
     */
    public final Card card;

    public RevealCardEvent(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }
}

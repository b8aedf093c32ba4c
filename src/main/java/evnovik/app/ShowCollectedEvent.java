package evnovik.app;

/**
 * The hand's play is over: the penalty cards each seat collected are shown.
 */
public class ShowCollectedEvent {
    public final Card2[] cards;

    public ShowCollectedEvent(Card2[] cards) {
        this.cards = cards;
    }

    public Card2[] getCards() {
        return cards;
    }
}

package evnovik.app;

/**
 * The hand's play is over: the penalty cards each seat collected are shown.
 */
public class ShowCollectedEvent {
    public final CardList[] cards;

    /**
     * One list per seat, indexed by seat; the array is kept as passed.
     */
    public ShowCollectedEvent(CardList[] cards) {
        this.cards = cards;
    }

    public CardList[] getCards() {
        return cards;
    }
}

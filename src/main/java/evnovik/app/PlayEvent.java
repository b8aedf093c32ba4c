package evnovik.app;

/**
 * Immutable pairing of an index with a card; both fields are final and set only here.
 */
public class PlayEvent {
    public final int index;
    public final Card card;

    public PlayEvent(int index, Card card) {
        this.index = index;
        this.card = card;
    }

    public Card getCard() {
        return card;
    }

    /**
     * <p>
     * هر ایونت Play یک ایندکس و یک کارت دارد، مقدار برگشتی این متد آن ایندکس است.
     * </p>
     * @return the seat that played the card
     */
    public int getSeat() {
        return index;
    }
}

package evnovik.app;

import java.util.List;

/**
 * The table cards chosen for the card played.
 */
public class SelectCardsEvent {
    public final List<Card> items;

    /**
     * Keeps the given list itself, not a copy.
     */
    public SelectCardsEvent(List<Card> items) {
        this.items = items;
    }

    public List<Card> getItems() {
        return items;
    }
}

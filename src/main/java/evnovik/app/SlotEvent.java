package evnovik.app;

/**
 * Simorq: a seat's hand changed (dealt, the widow taken, cards put down); the hand as it is now.
 */
public class SlotEvent {
    public final int index;
    /**
     * The seat's whole hand after the change, held as passed in.
     */
    public final CardList slot;

    public SlotEvent(int index, CardList slot) {
        this.index = index;
        this.slot = slot;
    }

    public int getIndex() {
        return index;
    }

    public CardList getSlot() {
        return slot;
    }
}

package evnovik.app;

/**
 * Simorq: a seat's hand changed (dealt, the widow taken, cards put down); the hand as it is now.
 */
public class SlotEvent {
    public final int index;
    public final Card2 slot;

    public SlotEvent(int index, Card2 slot) {
        this.index = index;
        this.slot = slot;
    }

    public int getIndex() {
        return index;
    }

    public Card2 getSlot() {
        return slot;
    }
}

/*
 * Holds the state of a two-sided card round: two card collections chosen by a current index, a
 * card queue, two integer values, a tracker of sent cards, and paused and closing flags. Moves act
 * on the slot at the current index, finish flips that index, and readState restores every field
 * from a reader in a fixed order.
 */
package evnovik.app;

public class PairedSlotState implements PairedSlotApi {
    public SlotTracker tracker = new SlotTracker();
    public CardCollection[] slots = new CardCollection[]{new CardCollection(), new CardCollection()};
    public CardQueue queue = new CardQueue();
    public int[] values = new int[2];
    /**
     * Current side. setIndex accepts any value, but slots[index] throws for anything other than 0
     * or 1.
     */
    public int index;
    public boolean paused;
    /**
     * Set by finish and cleared by the next send.
     */
    public boolean closing;

    @Override
    public void setSlot(int i, CardCollection cards) {
        slots[i] = cards;
    }

    @Override
    public void send(Card c, boolean open) {
        closing = false;
        slots[index].toggleCard(c);
        tracker.record(c, open);
    }

    @Override
    public void reset() {
        tracker.clear();
    }

    @Override
    public void enqueue(int place, Card card) {
        // Takes the queue entry at place, then adds the given card to the current side's slot.
        queue.takeAt(place);
        slots[index].add(card);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setIndex(int value) {
        this.index = value;
    }

    @Override
    public CardQueue getQueue() {
        return queue;
    }

    @Override
    public void toggleIndex() {
        // Any index other than 0 becomes 0, so 1 goes to 0 and 0 goes to 1.
        setIndex(index == 0 ? 1 : 0);
    }

    @Override
    public int getValue(int val) {
        return values[val];
    }

    @Override
    public SlotTracker getTracker() {
        return tracker;
    }

    @Override
    public void enqueueSlot(CardCollection others) {
        queue.copyFrom(others);
    }

    @Override
    public void readState(DataReader reader) {
        tracker.readFrom(reader);
        queue.readFrom(reader);
        slots[0].readFrom(reader);
        slots[1].readFrom(reader);
        values[0] = reader.readShort();
        values[1] = reader.readShort();
        index = reader.readByte();
        paused = reader.readByte() > 0;
        closing = reader.readByte() > 0;
    }

    @Override
    public void finish() {
        // closing is set before the side flips.
        closing = true;
        toggleIndex();
    }

    @Override
    public CardCollection getSlot(int slot) {
        return slots[slot];
    }

    @Override
    public void setValue(int i, int j) {
        values[i] = j;
    }
}

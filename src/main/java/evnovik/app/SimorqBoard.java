/*
 * In-memory SimorqState for a table of size seats, 4 by default, with one CardList slot per seat,
 * a Trick of played cards, a CircularByteBuffer timer, two shorts and two bytes. discard links
 * slots and history by taking the card from the slot of the trick's next seat before adding it to
 * the trick. read replaces the whole state from a DataReader in a fixed field order.
 */
package evnovik.app;

public class SimorqBoard implements SimorqState {
    public byte phase;
    public boolean enabled;
    public int size;
    public byte mode;
    public byte pending;
    public short[] values;
    public byte[] bytes;
    public CardList[] slots;
    public Trick history;
    public CircularByteBuffer timer;


    public SimorqBoard() {
        this(4);
    }

    @Override
    public short getShort(int index) {
        return values[index];
    }

    @Override
    public boolean isActive() {
        // Mode 5 is what the constructor and reset set, so a new or reset board is inactive.
        return mode != 5;
    }

    @Override
    public void setTimerValue(byte value) {
        timer.write(value);
    }

    @Override
    public byte getMode() {
        return mode;
    }

    @Override
    public byte getByte(int index) {
        return bytes[index];
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setByte(int index, byte value) {
        bytes[index] = value;
    }

    @Override
    public void resetIndex() {
        phase = 0;
    }

    @Override
    public void resetTimer() {
        timer.reset();
    }

    @Override
    public void setPhase(byte value) {
        phase = value;
    }

    @Override
    public CircularByteBuffer getTimer() {
        return timer;
    }

    @Override
    public void reset() {
        // Pending -1 means none, which is what hasPending checks.
        setPending((byte) -1);
        setMode((byte) 5);
    }

    @Override
    public void setPending(byte value) {
        pending = value;
    }

    @Override
    public void setSlot(int index, CardList slot) {
        putSlot(index, slot);
    }

    @Override
    public void discard(Card card) {
        // The slot comes from the trick's next index, so the card is taken from the seat whose
        // turn it is, and if that seat lacks the card its first card is removed instead, so the
        // seat still loses one card.
        CardList slot = slots[history.nextIndex()];
        if (slot.contains(card)) {
            slot.remove(card);
        } else {
            slot.remove(0);
        }
        history.add(card);
    }

    @Override
    public void putSlot(int index, CardList slot) {
        // Stores a new CardList built from the argument rather than the argument itself; getSlot also
        // returns a new instance.
        slots[index] = new CardList(slot);
    }

    @Override
    public Trick getHistory() {
        return history;
    }

    @Override
    public void setMode(byte value) {
        mode = value;
    }

    @Override
    public void read(DataReader reader) {
        // Fields are read in this order: pending, mode, two shorts, the byte array, phase, one
        // CardList per slot, history, timer, then enabled as a byte where any positive value means
        // true.
        pending = reader.readByte();
        mode = reader.readByte();
        for (int i = 0; i < 2; i++) {
            values[i] = reader.readShort();
        }
        // Replaces the byte array with one of whatever length was read, rather than filling the
        // existing two entries.
        bytes = reader.readBytes();
        phase = reader.readByte();
        for (int i = 0; i < slots.length; i++) {
            slots[i] = CardList.fromBytes(reader.readBytes());
        }
        history.read(reader);
        timer.readFrom(reader);
        enabled = reader.readByte() > 0;
        // The timer's extended flag is kept equal to enabled, here and in setEnabled.
        timer.setExtended(enabled);
    }

    @Override
    public void setEnabled(boolean value) {
        enabled = value;
        timer.setExtended(value);
    }

    @Override
    public CardList getSlot(int index) {
        return new CardList(slots[index]);
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void addToByte(int index, int value) {
        // The byte cast wraps on overflow, so 120 plus 10 stores -126.
        setByte(index, (byte) (getByte(index) + value));
    }

    @Override
    public void clearHistory() {
        history.clear();
    }

    @Override
    public boolean hasPending() {
        return pending != -1;
    }

    @Override
    public byte getPhase() {
        return phase;
    }

    @Override
    public void setValue(int index, short value) {
        values[index] = value;
    }

    @Override
    public byte getPending() {
        return pending;
    }

    public SimorqBoard(int size) {
        this.size = size;
        this.mode = 5;
        this.pending = -1;
        // values and bytes each hold two entries, at index 0 and 1.
        this.values = new short[2];
        this.bytes = new byte[2];
        slots = new CardList[size];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new CardList();
        }
        history = new Trick(size);
        timer = new CircularByteBuffer(size);
    }
}

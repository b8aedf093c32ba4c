/*
 * Wraps another SimorqState and forwards each call to it, posting an event to the RoomScheduler
 * after selected changes: timer writes and resets, phase, pending, mode, slots, discards, history
 * clearing and values. Reads, and the byte, index and enabled setters, pass straight through
 * without an event. config supplies the local player's index, which decides when a FlagHolder is
 * posted.
 */
package evnovik.app;

public class LoggingState implements SimorqState {
    public final SimorqState delegate;
    public RoomContext config;
    public RoomScheduler logger;

    public LoggingState(SimorqState delegate, RoomContext config, RoomScheduler logger) {
        this.delegate = delegate;
        this.config = config;
        this.logger = logger;
    }

    @Override
    public short getShort(int index) {
        return delegate.getShort(index);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public void setTimerValue(byte value) {
        // Captures the timer's current index before the write, so the IndexedByte pairs the value
        // with the position it was written at.
        int temp = getTimer().currentIndex();
        delegate.setTimerValue(value);
        logger.post(new IndexedByte(temp, value));
        // Posts true only when the local index is non-negative, the timer index after the write
        // equals it, and hasSingleRemaining is false.
        logger.post(new FlagHolder(config.getLocalPlayer().getIndex() >= 0 &&
                getTimer().currentIndex() == config.getLocalPlayer().getIndex() &&
                !getTimer().hasSingleRemaining()));
    }

    @Override
    public byte getMode() {
        return delegate.getMode();
    }

    @Override
    public byte getByte(int index) {
        return delegate.getByte(index);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public void setByte(int index, byte value) {
        delegate.setByte(index, value);

    }

    @Override
    public void resetIndex() {
        delegate.resetIndex();
    }

    @Override
    public void resetTimer() {
        delegate.resetTimer();
        // Posts one IndexedByte per seat, from 0 below getSize(), each with that seat's value
        // after the reset.
        for (int i = 0; i < getSize(); i++) {
            logger.post(new IndexedByte(i, getTimer().getValueAt(i)));
        }
    }

    @Override
    public void setPhase(byte phase) {
        delegate.setPhase(phase);
        logger.post(new Marker8());
    }

    @Override
    public CircularByteBuffer getTimer() {
        return delegate.getTimer();
    }

    @Override
    public void reset() {
        delegate.reset();
        // Re-applies the delegate's reset values through this class's setters so that pending and
        // mode events are posted, since delegate.reset alone posts nothing.
        setPending(getPending());
        setMode(getMode());
    }

    @Override
    public void setPending(byte pending) {
        delegate.setPending(pending);
        logger.post(new PendingEvent(pending));
        // After the set, posts FlagHolder(true) if hasPending is false and the timer's current
        // index is the local player's.
        if (!hasPending() && config.getLocalPlayer().getIndex() == getTimer().currentIndex()) {
            logger.post(new FlagHolder(true));
        }
    }

    @Override
    public void setSlot(int index, CardList slot) {
        // Routed through putSlot so setSlot posts a SlotEvent too.
        putSlot(index, slot);
    }

    @Override
    public void discard(Card card) {
        // Posted before delegating, so the event carries the history's next index as it was before
        // the card is added.
        logger.post(new DiscardEvent(getHistory().nextIndex(), card));
        delegate.discard(card);
    }

    @Override
    public void putSlot(int index, CardList slot) {
        delegate.putSlot(index, slot);
        logger.post(new SlotEvent(index, slot));
    }

    @Override
    public Trick getHistory() {
        return delegate.getHistory();
    }

    @Override
    public void setMode(byte mode) {
        delegate.setMode(mode);
        logger.post(new ModeEvent(mode));
    }

    @Override
    public void read(DataReader reader) {
        delegate.read(reader);
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public CardList getSlot(int index) {
        return delegate.getSlot(index);
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public void addToByte(int index, int value) {
        delegate.addToByte(index, value);
    }

    @Override
    public void clearHistory() {
        delegate.clearHistory();
        // TrickTaken is given the history object as it is after clearing.
        logger.post(new TrickTaken(getHistory()));
    }

    @Override
    public boolean hasPending() {
        return delegate.hasPending();
    }

    @Override
    public byte getPhase() {
        return delegate.getPhase();
    }

    @Override
    public void setValue(int index, short value) {
        delegate.setValue(index, value);
        logger.post(new ValueEvent(index, value));
    }

    @Override
    public byte getPending() {
        return delegate.getPending();
    }


}

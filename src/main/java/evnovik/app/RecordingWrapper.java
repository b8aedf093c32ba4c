package evnovik.app;

/**
 * Forwards every call to delegate and schedules a recorder entry for each mutation. Reads and
 * read are not recorded.
 */
public class RecordingWrapper implements DataWriter {
    public final DataWriter delegate;
    public RoomScheduler recorder;

    public RecordingWrapper(DataWriter writer, RoomScheduler recordingQueue) {
        delegate = writer;
        recorder = recordingQueue;
    }

    @Override
    public byte getMarkAt(int i) {
        return delegate.getMarkAt(i);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public byte getCurrentByte() {
        return delegate.getCurrentByte();
    }

    @Override
    public void setLocked(boolean data) {
        delegate.setLocked(data);
    }

    @Override
    public boolean isLocked() {
        return delegate.isLocked();
    }

    @Override
    public byte getByteAt(int data) {
        return delegate.getByteAt(data);
    }

    @Override
    public Card2 getCardAt(int data) {
        return delegate.getCardAt(data);
    }

    /**
     * The entry is recorded after the write, so it holds the value the delegate reports
     * afterwards. Returning this keeps chained calls going through the wrapper.
     */
    @Override
    public DataWriter setByteAt(int index, byte data) {
        delegate.setByteAt(index, data);
        recordByteOp(index);
        return this;
    }

    @Override
    public DataWriter updateCount() {
        // Returns the delegate's result, not this wrapper.
        DataWriter write = delegate.updateCount();
        recordSize();
        return write;
    }

    @Override
    public DataWriter updateCardAt(int position) {
       DataWriter write = delegate.updateCardAt(position);
       recordLoad(position);
       return write;
    }

    @Override
    public DataWriter setCount(int position) {
        delegate.setCount(position);
        recordSize();
        return this;
    }

    @Override
    public DataWriter updateMarkAt(int position) {
        DataWriter write = delegate.updateMarkAt(position);
        recordShortOp(position);
        return write;
    }

    @Override
    public DataWriter putCard(int index, Card2 data) {
        DataWriter write = delegate.putCard(index, data);
        recordLoad(index);
        return write;
    }

    @Override
    public DataWriter addCard(Card data) {
        // nextIndex is read before the delegate adds the card, so the entry carries the index as
        // it was before the add.
        recorder.post(new PieceEntry(getTrick().nextIndex(), data));
        return delegate.addCard(data);
    }

    @Override
    public boolean isFinished() {
        return delegate.isFinished();
    }

    @Override
    public DataWriter setCard(int index, Card2 data) {
        delegate.setCard(index, data);
        recordLoad(index);
        return this;
    }

    @Override
    public Trick getTrick() {
        return delegate.getTrick();
    }

    @Override
    public DataWriter setMode(byte data) {
        delegate.setMode(data);
        recorder.post(new ModeEntry(data));
        return this;
    }

    @Override
    public void read(DataReader reader) {
        delegate.read(reader);
    }

    @Override
    public int getPosition() {
        return delegate.getPosition();
    }

    @Override
    public DataWriter startTrick() {
        delegate.startTrick();
        // The entry is scheduled after startTrick, so it wraps the trick the delegate returns from
        // then on.
        recorder.post(new TargetHolder(getTrick()));
        return this;
    }

    @Override
    public DataWriter toggle(boolean data) {
        // The entry is scheduled before the delegate toggles.
        if (data) {
            recorder.post(new EnabledEntry());
        } else {
            recorder.post(new DisabledEntry());
        }

        return delegate.toggle(data);
    }

    @Override
    public DataWriter updateByteAt(int i) {
        DataWriter write = delegate.updateByteAt(i);
        recordByteOp(i);
        return write;
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    /**
     * Reads the card back from the delegate, so it must run after the delegate call.
     */
    public final void recordLoad(int position) {
        recorder.post(new CardEntry(position, delegate.getCardAt(position)));
    }

    public final void recordSize() {
        recorder.post(new CountEntry(delegate.getCount()));
    }

    public final void recordShortOp(int position) {
        recorder.post(new MarkEntry(position, delegate.getMarkAt(position)));
    }

    public final void recordByteOp(int position) {
        recorder.post(new ByteEntry(position, delegate.getByteAt(position)));
    }
}

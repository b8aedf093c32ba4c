/*
 * Each mutating call forwards to delegate and then posts an event built from the delegate's state
 * after the change, so the event carries the new value. removeCard and setReady post before
 * forwarding, and refresh posts afterwards. setExtra, setIndex, setSlot, setDepth and refresh
 * return this wrapper, so chained calls stay recorded. The other mutators return whatever the
 * delegate returns.
 */
package evnovik.app;

/**
 * Forwards every call to delegate and posts the screen's event for each mutation. Reads and
 * read are not recorded.
 */
public class RecordingWrapper implements MutableHokmState {
    public final MutableHokmState delegate;
    /**
     * Every mutating call posts to it, so it must be non-null before any mutator runs.
     */
    public RoomScheduler recorder;

    public RecordingWrapper(MutableHokmState writer, RoomScheduler recordingQueue) {
        delegate = writer;
        recorder = recordingQueue;
    }

    @Override
    public byte getTotalPoint(int i) {
        return delegate.getTotalPoint(i);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public boolean areHandsRevealed() {
        return delegate.areHandsRevealed();
    }

    @Override
    public boolean isWaiting() {
        return delegate.isWaiting();
    }

    @Override
    public byte getHokm() {
        return delegate.getHokm();
    }

    @Override
    public void setFlipped(boolean data) {
        // setFlipped changes the delegate but posts no event.
        delegate.setFlipped(data);
    }

    @Override
    public boolean getHokmOptions() {
        return delegate.getHokmOptions();
    }

    @Override
    public byte getSetPoint(int data) {
        return delegate.getSetPoint(data);
    }

    @Override
    public CardList getHand(int data) {
        return delegate.getHand(data);
    }

    @Override
    public MutableHokmState setExtra(int index, byte data) {
        delegate.setExtra(index, data);
        // The event reads the set point back from delegate, so setExtra(2, 5) posts a
        // SetPointEvent for index 2 holding whatever getSetPoint(2) then returns.
        recordByteOp(index);
        return this;
    }

    @Override
    public MutableHokmState next() {
        MutableHokmState write = delegate.next();
        // next and setIndex both post a HakemEvent holding the delegate's getHakem value after the
        // change.
        recordSize();
        return write;
    }

    @Override
    public MutableHokmState clearSlot(int position) {
       MutableHokmState write = delegate.clearSlot(position);
       // clearSlot, setSlotCards and setSlot all post a HandEvent holding that slot's hand as read
       // after the change.
       recordLoad(position);
       return write;
    }

    @Override
    public MutableHokmState setIndex(int position) {
        delegate.setIndex(position);
        recordSize();
        return this;
    }

    @Override
    public MutableHokmState incrementCount(int position) {
        MutableHokmState write = delegate.incrementCount(position);
        // The TotalPointEvent holds the count read after the increment.
        recordShortOp(position);
        return write;
    }

    @Override
    public MutableHokmState setSlotCards(int index, CardList data) {
        MutableHokmState write = delegate.setSlotCards(index, data);
        recordLoad(index);
        return write;
    }

    @Override
    public MutableHokmState removeCard(Card data) {
        // nextIndex is read before the delegate adds the card, so the event carries the seat that
        // plays it.
        recorder.post(new PlayEvent(getTrick().nextIndex(), data));
        return delegate.removeCard(data);
    }

    @Override
    public boolean isHakemSelected() {
        return delegate.isHakemSelected();
    }

    @Override
    public MutableHokmState setSlot(int index, CardList data) {
        delegate.setSlot(index, data);
        recordLoad(index);
        return this;
    }

    @Override
    public Trick getTrick() {
        return delegate.getTrick();
    }

    @Override
    public MutableHokmState setDepth(byte data) {
        delegate.setDepth(data);
        // The HokmEvent carries the argument itself rather than a value read back from delegate.
        recorder.post(new HokmEvent(data));
        return this;
    }

    @Override
    public void read(DataReader reader) {
        delegate.read(reader);
    }

    @Override
    public int getSlotCount() {
        return delegate.getSlotCount();
    }

    @Override
    public MutableHokmState refresh() {
        delegate.refresh();
        // The event is posted after the trick is cleared, so it carries the empty trick.
        recorder.post(new TargetHolder(getTrick()));
        return this;
    }

    @Override
    public MutableHokmState setReady(boolean data) {
        // The event is posted before the delegate changes the flag.
        if (data) {
            recorder.post(new RevealHandsEvent());
        } else {
            recorder.post(new CoverHandsEvent());
        }

        return delegate.setReady(data);
    }

    @Override
    public MutableHokmState incrementExtra(int i) {
        MutableHokmState write = delegate.incrementExtra(i);
        // Posts the same kind of SetPointEvent as setExtra, for set point i after the increment.
        recordByteOp(i);
        return write;
    }

    @Override
    public int getHakem() {
        return delegate.getHakem();
    }

    /**
     * Must run only after the change has been forwarded, because the event takes the hand read at
     * call time.
     */
    public final void recordLoad(int position) {
        recorder.post(new HandEvent(position, delegate.getHand(position)));
    }

    public final void recordSize() {
        recorder.post(new HakemEvent(delegate.getHakem()));
    }

    public final void recordShortOp(int position) {
        recorder.post(new TotalPointEvent(position, delegate.getTotalPoint(position)));
    }

    public final void recordByteOp(int position) {
        recorder.post(new SetPointEvent(position, delegate.getSetPoint(position)));
    }
}

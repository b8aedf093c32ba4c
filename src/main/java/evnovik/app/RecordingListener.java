/*
 * Wraps a Packet and forwards each call to it. After onSend, onStop and onFlush it also posts an
 * event describing the call to the recorder inherited from RecordingWrapper. writeByte and the
 * getters only forward.
 */
package evnovik.app;

public class RecordingListener extends RecordingWrapper implements Packet  {

    public final Packet delegate2;

    public RecordingListener(Packet delegate, RoomScheduler recorder) {
        super(delegate, recorder);
        this.delegate2 = delegate;
    }

    /**
     * @see Packet#onSend(Card)
     */
    @Override
    public void onSend(Card message) {
        // The delegate runs first, so an event is posted only after the delegate call returns
        // normally.
        delegate2.onSend(message);
        recorder.post(new RevealCardEvent(message));
    }

    /**
     * @see Packet#onStop()
     */
    @Override
    public void onStop() {
        delegate2.onStop();
        recorder.post(new SharedConstants());
    }

    @Override
    public void writeByte(byte carrier) {
        delegate2.writeByte(carrier);
    }

    @Override
    public void onFlush() {
        // The seat is taken before onFlush runs, so the event names the seat that took the card.
        int messageCount = HokmRules.getCurrentPlayer(delegate2);

        // Flushing happens before posting, and the event carries the seat read before the flush.
        delegate2.onFlush();
        recorder.post(new IntHolder( messageCount));
    }

    @Override
    public byte getPhase() {
        return delegate2.getPhase();
    }

    @Override
    public int getBufferSize() {
        return delegate2.getBufferSize();
    }

    @Override
    public Card getLastMessage() {
        return delegate2.getLastMessage();
    }
}

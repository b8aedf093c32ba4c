package evnovik.app;

/**
 * Simorq: the hakem is known (the seat that won the bid), or -1 again while a new set is bid.
 */
public class PendingEvent {
    /**
     * -1 while a new set is bid, otherwise the hakem's seat.
     */
    public final byte pending;

    public PendingEvent(byte pending) {
        this.pending = pending;
    }

    public byte getPending() {
        return pending;
    }
}

package evnovik.app;

/**
 * The hakem changed.
 */
public class HakemEvent {
    /**
     * Seat index of the new hakem.
     */
    public final int seat;

    public HakemEvent(int seat) {
        this.seat = seat;
    }

    public int getSeat() {
        return seat;
    }
}

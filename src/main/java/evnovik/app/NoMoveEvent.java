package evnovik.app;

/**
 * The Mench roll left its seat no token to move.
 */
public class NoMoveEvent {
    /**
     * The seat that rolled.
     */
    public final int seat;

    public NoMoveEvent(int seat) {
        this.seat = seat;
    }

    public int getSeat() {
        return seat;
    }
}

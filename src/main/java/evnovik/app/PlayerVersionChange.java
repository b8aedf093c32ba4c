package evnovik.app;

/**
 * A seat's count of pieces still to put on the dooz board changed.
 */
public class PlayerVersionChange {
    public final int seat;
    /**
     * The new count, not a difference.
     */
    public final int count;

    public PlayerVersionChange(int seat, int count) {
        this.seat = seat;
        this.count = count;
    }

    public int getSeat() {
        return seat;
    }

    public int getCount() {
        return count;
    }
}

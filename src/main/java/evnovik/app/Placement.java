package evnovik.app;

/**
 * A mill: three points of one line of the board held by one seat.
 */
public class Placement {
    /**
     * Indexes of the three board points; the array is held as given.
     */
    public final int[] cells;

    public Placement(int[] cells) {
        this.cells = cells;
    }

    public int[] getCells() {
        return cells;
    }
}

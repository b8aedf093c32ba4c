package evnovik.app;

/**
 * Where a seat's way runs on the Mench board. A seat counts its way from its entry cell: 0 to 39
 * on the track (the entry of seat s is track cell 10 * s), 40 to 43 its goal cells (board cells
 * 40 + 4 * s on), and -4 to -1 its start cells (board cells 56 + 4 * s on).
 */
public class CellTable {
    public static final int TRACK = 40;
    /**
     * Goal cells start right after track cell 39, hence the same value as TRACK.
     */
    public static final int GOAL = 40;
    public static final int START = 56;

    /** The board cell at a seat's place on its way. */
    public int getCell(int seat, int place) {
        if (place < 0)
            return START + 4 * seat + place + 4;
        if (place < TRACK)
            return (place + 10 * seat) % TRACK;
        // Seat 3 at place 41 is cell 40 + 12 + 1 = 53.
        return GOAL + 4 * seat + place - TRACK;
    }

    /** A board cell's place on the seat's way (goal and start cells as those of the seat). */
    public int getOffset(int seat, int cell) {
        if (cell < TRACK)
            return (cell - 10 * seat + TRACK) % TRACK;
        if (cell < START)
            return TRACK + (cell - GOAL) % 4;
        return (cell - START) % 4 - 4;
    }

    /** The first of the seat's start cells. */
    public int getBlockStart(int seat) {
        return START + 4 * seat;
    }

    /** The first of the seat's goal cells. */
    public int getFirstOf(int seat) {
        return GOAL + 4 * seat;
    }

    /** A track cell where a seat enters. */
    public boolean isEdge(int cell) {
        return cell < TRACK && cell % 10 == 0;
    }
}

package evnovik.app;

/**
 * A Mench token moved: the seat, the cells it left and reached, and the token it captured there
 * (its seat, -1 for none) with the start cell that token went back to.
 */
public class MenchMoveEvent {
    public final int seat;
    public final int from;
    public final int to;
    /**
     * captured and back are both -1 when nothing was taken. isCapture checks only captured.
     */
    public final int captured;
    public final int back;

    public MenchMoveEvent(int seat, int from, int to, int captured, int back) {
        this.seat = seat;
        this.from = from;
        this.to = to;
        this.captured = captured;
        this.back = back;
    }

    public int getSeat() {
        return seat;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getCaptured() {
        return captured;
    }

    public int getBack() {
        return back;
    }

    public boolean isCapture() {
        return captured >= 0;
    }
}

package evnovik.app;

/**
 * A seat's points changed.
 */
public class PointEvent {
    public final int seat;
    public final int point;

    public PointEvent(int seat, int point) {
        this.seat = seat;
        this.point = point;
    }

    public int getSeat() {
        return seat;
    }

    public int getPoint() {
        return point;
    }
}

package evnovik.app;

/**
 * A checkers move applied to the state: its squares, the square of the captured piece (-1 for a
 * plain step) and whether the piece was crowned.
 */
public class CheckersMoveEvent {
    public final int from;
    public final int to;
    public final int captured;
    public final boolean promotion;

    public CheckersMoveEvent(int from, int to, int captured, boolean promotion) {
        this.from = from;
        this.to = to;
        this.captured = captured;
        this.promotion = promotion;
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

    /**
     * Any non-negative square counts, so a piece taken on square 0 is still a capture.
     */
    public boolean isCapture() {
        return captured >= 0;
    }

    public boolean isPromotion() {
        return promotion;
    }
}

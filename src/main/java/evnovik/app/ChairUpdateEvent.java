package evnovik.app;

/**
 * A chair of the current room changed (taken, left, ready).
 */
public class ChairUpdateEvent {
    public final ChairData chair;

    /**
     * A snapshot: ChairData's fields are all final.
     */
    public ChairUpdateEvent(ChairData chair) {
        this.chair = chair;
    }

    public ChairData getChair() {
        return chair;
    }
}

package evnovik.app;

/**
 * A pasur player's soors changed; finished once the counting of a collect is over.
 */
public class SoorCountEvent {
    public final int index;
    public final int count;
    /**
     * False while the soors of a collect are still being counted; true on the last change of that
     * collect.
     */
    public final boolean finished;

    public SoorCountEvent(int index, int count, boolean finished) {
        this.index = index;
        this.count = count;
        this.finished = finished;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public boolean isFinished() {
        return finished;
    }
}

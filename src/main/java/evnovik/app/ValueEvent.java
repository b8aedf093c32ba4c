package evnovik.app;

/**
 * Simorq: a team's total changed; the team and its total.
 */
public class ValueEvent {
    public final int index;
    /**
     * A short holds totals only up to 32767.
     */
    public final short value;

    public ValueEvent(int index, short value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public short getValue() {
        return value;
    }
}

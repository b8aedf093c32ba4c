package evnovik.app;

/**
 * A card of the pictures game turned face up: its index and picture.
 */
public class SelectEvent {
    public final int index;
    public final int value;

    /**
     * Both values are stored as given; nothing checks the index against the deal.
     */
    public SelectEvent(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return value;
    }
}

package evnovik.app;

/**
 * The dice of the Mench turn was rolled.
 */
public class RollEvent {
    /**
     * The face the die came up on.
     */
    public final int value;

    public RollEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

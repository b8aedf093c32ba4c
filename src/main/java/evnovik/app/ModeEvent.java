package evnovik.app;

/**
 * Simorq: the hokm (the trump suit) is set, or 5 while it is not.
 */
public class ModeEvent {
    /**
     * 5 while no hokm is set; any other value is the trump.
     */
    public final byte mode;

    public ModeEvent(byte mode) {
        this.mode = mode;
    }

    public byte getMode() {
        return mode;
    }
}

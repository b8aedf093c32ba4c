package evnovik.app;

/**
 * The reasons a user reports another for, one flag each, in the order of the report dialog's list.
 */
public class Response {
    /**
     * Bit n is reason n+1: the first is bit 0 (1), the seventh bit 6 (64); all seven give 127.
     */
    public int reasons;

    public void setFirstReason(boolean on) {
        set(0, on);
    }

    public void setSecondReason(boolean on) {
        set(1, on);
    }

    public void setThirdReason(boolean on) {
        set(2, on);
    }

    public void setFourthReason(boolean on) {
        set(3, on);
    }

    public void setFifthReason(boolean on) {
        set(4, on);
    }

    public void setSixthReason(boolean on) {
        set(5, on);
    }

    public void setSeventhReason(boolean on) {
        set(6, on);
    }

    final void set(int bit, boolean on) {
        // Changes only the given flag; the others keep their values.
        reasons = on ? reasons | (1 << bit) : reasons & ~(1 << bit);
    }
}

package evnovik.app;

/**
 * The hokm was chosen, or unset (5) for a new set.
 */
public class HokmEvent {
    /**
     * The chosen hokm, or 5 when unset for a new set.
     */
    public final byte hokm;

    public HokmEvent(byte hokm) {
        this.hokm = hokm;
    }

    public byte getHokm() {
        return hokm;
    }
}

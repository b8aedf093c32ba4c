package evnovik.app;

/**
 * The seat knocked: the set ends once the hands are shown.
 */
public class KnockEvent {
    /**
     * The index of the seat that knocked.
     */
    public final int player;

    public KnockEvent(int player) {
        this.player = player;
    }
}

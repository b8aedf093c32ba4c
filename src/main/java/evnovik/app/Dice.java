package evnovik.app;

/**
 * The Mench dice on screen: the number it shows, the seat whose colour it wears while that seat
 * may roll, and the roll's spin.
 */
public interface Dice {
    /**
     * Shows the value at once, without the spin roll gives.
     */
    void set(int value);

    void setSeat(int seat);

    void clearSeat();

    /** Spins the dice and stops on the value. */
    void roll(int value);
}

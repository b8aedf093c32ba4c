package evnovik.app;

/**
 * A holder for an int
 */
public class IntHolder3 {

    /**
     * Public and mutable, so every holder of the reference sees each update.
     */
    public int value;

    /**
     * Constructor
     *
     * @param initialValue the initial value
     */
    public IntHolder3(final int initialValue) {
        value = initialValue;
    }
}

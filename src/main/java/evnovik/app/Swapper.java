package evnovik.app;

/**
 * Receives two position indexes whenever they trade places.
 */
public interface Swapper {

    /**
     * Called when two positions are swapped.
     *
     * @param first  The index of the first position involved in the swap.
     * @param second The index of the second position involved in the swap.
     */
    void onSwap(int first, int second);
}

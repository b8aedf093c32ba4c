package evnovik.app;

/**
 * The deck of a card game, showing how many cards are left in it.
 */
public interface DeckCounter {
    /**
     * Sets the shown total outright; take counts off one card.
     */
    void setCount(int count);

    /**
     * One card is taken.
     */
    void take();
}

package evnovik.app;

/**
 * Told the height of the cards in a hand once it is laid out.
 */
public interface CardHeightListener {
    /**
     * Called with the card height once the hand is laid out.
     */
    void setCardHeight(int height);
}

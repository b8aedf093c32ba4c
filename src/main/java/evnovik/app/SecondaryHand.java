package evnovik.app;

/**
 * A player's three table stacks beside the hand.
 */
public class SecondaryHand {
    public final CardPile[] piles = {new CardPile(), new CardPile(), new CardPile()};

    public CardPile getPile(byte index) {
        // Takes an index from 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        return piles[index];
    }
}

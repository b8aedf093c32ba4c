package evnovik.app;

/**
 * A card stack on the table: shows its top card, turning it over when it is revealed.
 */
public interface CardStackApi {
    /**
     * reveal turns the top card over; update only shows it again.
     */
    void reveal(CardPile slot);

    void update(CardPile slot);
}

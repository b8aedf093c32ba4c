package evnovik.app;

/**
 * Drawable ids of the card game screen, kept for code outside R.
 */
public final class Drawables {
    public static final int cardBack = R.drawable.card_back;
    public static final int deckHighlight = R.drawable.uno_deck_highlight;
    public static final int turnIndicator = R.drawable.uno_turn;
    public static final int cards = R.drawable.uno_cards;
    public static final int lastCard = R.drawable.uno_last_card;
}

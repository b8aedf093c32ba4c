package evnovik.app;

/**
 * Layouts for the shelem2x widgets whose ids ShelemIds holds.
 */
public final class ShelemLayouts {
    public static final int cardStack = R.layout.shelem2x_card_stack;
    public static final int playedCards = R.layout.shelem2x_played_cards;
    public static final int secondaryHand = R.layout.shelem2x_secondary_hand;
}

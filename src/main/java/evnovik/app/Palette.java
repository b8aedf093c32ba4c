package evnovik.app;

public final class Palette {
    /**
     * Colour resource ids, not colours. They are resolved through the resources.
     */
    public static final int timer = R.color.uno_timer;
    public static final int cardCount = R.color.uno_card_count;
    public static final int lastCard = R.color.uno_last_card;
}

package evnovik.app;

public final class SimorqStrings {
    public static final int bidPass = R.string.simorq_pass;
    /**
     * Prompt for choosing the widow's cards.
     */
    public static final int selectCardsCount = R.string.simorq_select_cards_count;
}

package evnovik.app;

/**
 * View ids of the game screens, under the names the code uses.
 */
public final class Ids {
    public static final int SUIT_ICON = R.id.suit_icon;
    public static final int SUIT_LABEL = R.id.suit_label;
    public static final int TOTAL_TEXT = R.id.total_text;
    public static final int HOKM_PANEL = R.id.haftkhan_hokm_panel;
    /**
     * The hokm buttons have ids for 0 to 3 and 7 to 9 only; there are none for 4 to 6.
     */
    public static final int HOKM_0 = R.id.haftkhan_hokm0;
    public static final int HOKM_1 = R.id.haftkhan_hokm1;
    public static final int HOKM_2 = R.id.haftkhan_hokm2;
    public static final int HOKM_3 = R.id.haftkhan_hokm3;
    public static final int HOKM_7 = R.id.haftkhan_hokm7;
    public static final int HOKM_8 = R.id.haftkhan_hokm8;
    public static final int HOKM_9 = R.id.haftkhan_hokm9;
    public static final int PASS = R.id.haftkhan_pass;
    public static final int firstArrow = R.id.firstArrow;
    public static final int secondArrow = R.id.secondArrow;
    public static final int topCard = R.id.topCard;
    public static final int deck = R.id.deck;
    public static final int deckOverlay = R.id.deckOverlay;
    public static final int firstColor = R.id.firstColor;
    public static final int secondColor = R.id.secondColor;
    public static final int thirdColor = R.id.thirdColor;
    public static final int fourthColor = R.id.fourthColor;
    public static final int close = R.id.close;
    public static final int cardContainer = R.id.card_container;
}

package evnovik.app;

/**
 * Layout resource ids of the game screens, under the names the code uses.
 */
public final class Layouts {
    public static final int PATTERN_ROW = R.layout.mastermind_row;
    public static final int playedCards = R.layout.played_cards;
    public static final int playerHand = R.layout.player_hand;
    public static final int HOKM_SUIT = R.layout.hokm_suit;
    public static final int TOTAL_POINT = R.layout.hokm_total_point;
    public static final int TOTAL_POINT_LARGE = R.layout.hokm_total_point_large;
    public static final int HOKM_SELECT = R.layout.haftkhan_hokm_select;
    public static final int groundView = R.layout.uno_ground;
    public static final int wildColorPicker = R.layout.uno_wild_color_picker;
}

/*
 * Collects view and layout resource ids from R as named int constants.
 */
package evnovik.app;

public final class LayoutIds {

    /**
     * Each field copies an R constant into this class under its own name.
     */
    public static final int firstId = R.id.abc_action_bar_title;
    public static final int secondId = R.id.action_bar_activity_content;
    public static final int thirdId = R.id.action_bar_container;
    public static final int fourthId = R.id.action_bar_root;
    public static final int pickerContent = R.layout.chess_picker;
    public static final int mastermindGame = R.layout.mastermind_game;
    public static final int DECK_LAYOUT = R.layout.rummy_deck;
    public static final int pictureGame = R.layout.picture_game;
}

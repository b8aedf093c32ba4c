/*
 * Holds string identifier constants: one fixed number and three taken from the generated R string
 * class.
 */
package evnovik.app;

public final class StringIds {
    public static final int STRING_ID = 2131886286;
    public static final int pickerTitle = R.string.chess_picker_title;
    public static final int pickerButton = R.string.chess_picker_button;
    public static final int log_tag = R.string.log_tag;
}

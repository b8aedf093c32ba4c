package evnovik.app;

/**
 * Dimension id for the text size of the finished-game result.
 */
public final class ChessDimenIds {
    public static final int finish_result_text_size = R.dimen.chess_finish_result_text_size;
}

package evnovik.app;

/**
 * Result text ids for the three finished-game outcomes.
 */
public final class ChessStringIds {
    public static final int white_won = R.string.chess_white_won;
    public static final int black_won = R.string.chess_black_won;
    public static final int draw = R.string.chess_draw;
}

package evnovik.app;

/**
 * Status text ids; CheckersColors has a colour of the same name for each.
 */
public final class CheckersStrings {
    public static final int mustCapture = R.string.checkers_must_capture;
    public static final int yourTurn = R.string.checkers_your_turn;
}

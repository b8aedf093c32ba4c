package evnovik.app;

/**
 * Colour ids named after the two status texts in CheckersStrings.
 */
public final class CheckersColors {
    public static final int mustCapture = R.color.checkers_must_capture;
    public static final int yourTurn = R.color.checkers_your_turn;
}

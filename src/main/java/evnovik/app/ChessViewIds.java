package evnovik.app;

/**
 * View ids of the minutes and seconds fields in the chess clock layout.
 */
public final class ChessViewIds {
    public static final int timer_minutes = R.id.timer_minutes;
    public static final int timer_seconds = R.id.timer_seconds;
}

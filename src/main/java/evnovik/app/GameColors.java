package evnovik.app;

/**
 * Exposes the uno timer's colour resource under a constant name.
 */
public final class GameColors {
    public static final int uno_timer_yellow = R.color.uno_timer_yellow;
}

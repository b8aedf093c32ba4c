package evnovik.app;

/**
 * Colour ids for chess cells, the clock in its three states, and the result background.
 */
public final class ChessColorIds {
    public static final int cell_dark = R.color.chess_cell_dark;
    public static final int cell_light = R.color.chess_cell_light;
    public static final int timer_stopped = R.color.chess_timer_stopped;
    public static final int timer_running = R.color.chess_timer_running;
    public static final int timer_low = R.color.chess_timer_low;
    public static final int result_background = R.color.chess_result_background;
}

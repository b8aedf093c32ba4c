package evnovik.app;

/**
 * Layout resource of the checkers board.
 */
public final class CheckersLayouts {
    public static final int board = R.layout.checkers_board;
}

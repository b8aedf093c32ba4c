package evnovik.app;

public final class BoardDrawables {
    /**
     * Board images of the dooz game: the nine-piece board, the default board and the highlight of
     * a point.
     */
    public static final int BOARD_9 = R.drawable.dooz_board9;
    public static final int BOARD_DEFAULT = R.drawable.dooz_board;
    public static final int CELL_HIGHLIGHT = R.drawable.dooz_highlight;
}

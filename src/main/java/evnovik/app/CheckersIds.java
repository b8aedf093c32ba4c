package evnovik.app;

/**
 * Resource ids of the checkers screen's views, under short names.
 */
public final class CheckersIds {
    public static final int board = R.id.checkers_board;
    public static final int topSide = R.id.checkers_top_side;
    public static final int bottomSide = R.id.checkers_bottom_side;
    public static final int animationLayer = R.id.checkers_animation_layer;
    public static final int status = R.id.checkers_status;
}

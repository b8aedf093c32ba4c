package evnovik.app;

public final class MenchIds {
    public static final int board = R.id.mench_board;
    public static final int dice = R.id.mench_dice;
    public static final int players = R.id.mench_players;
    /**
     * Player frames placed relative to the user: his own, the next, the opposite and the previous.
     */
    public static final int frameSelf = R.id.mench_frame_self;
    public static final int frameNext = R.id.mench_frame_next;
    public static final int frameOpposite = R.id.mench_frame_opposite;
    public static final int framePrevious = R.id.mench_frame_previous;
    public static final int status = R.id.mench_status;
}

package evnovik.app;

public final class CheckersDrawables {
    /**
     * The same drawables that setPiece picks for piece values 4 and 6.
     */
    public static final int darkPiece = R.drawable.checkers4;
    public static final int lightPiece = R.drawable.checkers6;
}

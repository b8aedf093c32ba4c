package evnovik.app;

public final class OthelloDrawable {
    /**
     * A drawable resource id, not the drawable itself.
     */
    public static final int highlight = R.drawable.othello_highlight;
}

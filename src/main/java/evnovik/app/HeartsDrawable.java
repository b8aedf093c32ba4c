package evnovik.app;

public final class HeartsDrawable {
    /**
     * Pass-direction arrows, plus the score's background.
     */
    public static final int arrowLeft = R.drawable.hearts_arrow_left;
    public static final int arrowRight = R.drawable.hearts_arrow_right;
    public static final int arrowUp = R.drawable.hearts_arrow_up;
    public static final int scoreBackground = R.drawable.hearts_score_background;
}

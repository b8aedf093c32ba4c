package evnovik.app;

public final class DominoDimens {
    /**
     * Dimension resource id for the domino score text size.
     */
    public static final int scoreTextSize = R.dimen.domino_score_text_size;
}

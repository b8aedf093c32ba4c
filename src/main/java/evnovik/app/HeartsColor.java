package evnovik.app;

public final class HeartsColor {
    /**
     * Colour resource for the hearts score text.
     */
    public static final int scoreText = R.color.hearts_score_text;
}

package evnovik.app;

public final class HeartsDimen {
    /**
     * Text size resource for the hearts score.
     */
    public static final int scoreTextSize = R.dimen.hearts_score_text_size;
}

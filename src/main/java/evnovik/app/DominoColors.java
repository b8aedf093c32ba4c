package evnovik.app;

/**
 * Colour resource id for the domino score text, from R.
 */
public final class DominoColors {
    public static final int scoreText = R.color.domino_score_text;
}

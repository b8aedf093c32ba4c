package evnovik.app;

public final class ScoreResources {
    /**
     * A drawable resource id for the rummy score's background.
     */
    public static final int BACKGROUND = R.drawable.rummy_score_background;
}

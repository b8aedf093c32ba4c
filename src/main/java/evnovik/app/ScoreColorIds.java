package evnovik.app;

public final class ScoreColorIds {
    /**
     * This is the resource id of the rummy score's text colour, not the colour value itself.
     */
    public static final int TEXT_COLOR = R.color.rummy_score_text;
}

package evnovik.app;

public final class ScoreDimenIds {
    /**
     * A dimension resource id; it must be resolved to get a size in pixels.
     */
    public static final int TEXT_SIZE = R.dimen.rummy_score_text_size;
}

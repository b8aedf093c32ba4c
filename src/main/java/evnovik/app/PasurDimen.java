package evnovik.app;

public final class PasurDimen {
    /**
     * Dimension resource ids. Read the sizes through the resources.
     */
    public static final int setPointTextSize = R.dimen.pasur_set_point_text_size;
    public static final int scoreTextSize = R.dimen.pasur_score_text_size;
}

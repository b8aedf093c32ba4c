package evnovik.app;

public final class PasurDrawable {
    /**
     * Drawable resource ids, not images.
     */
    public static final int scoreBackground = R.drawable.pasur_score_background;
    public static final int soor = R.drawable.pasur_soor;
}

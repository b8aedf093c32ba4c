package evnovik.app;

/**
 * The pictures game's score backgrounds, active and inactive.
 */
public final class BackgroundIds {
    public static final int activeScore = R.drawable.pictures_score_active;
    public static final int inactiveScore = R.drawable.pictures_score_inactive;
}

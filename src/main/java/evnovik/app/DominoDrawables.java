package evnovik.app;

public final class DominoDrawables {
    /**
     * Drawable resource ids for the domino bone yard and score.
     */
    public static final int boneYardBackground = R.drawable.domino_bone_yard;
    public static final int scoreBackground = R.drawable.domino_score_background;
}

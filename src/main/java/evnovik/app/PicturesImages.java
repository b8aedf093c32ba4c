package evnovik.app;

/**
 * faces holds eight pictures, so a picture value must be 0 to 7.
 */
public final class PicturesImages {
    /** The face of each picture. */
    public static final int[] faces = {R.drawable.picture0, R.drawable.picture1, R.drawable.picture2, R.drawable.picture3,
            R.drawable.picture4, R.drawable.picture5, R.drawable.picture6, R.drawable.picture7};
    /**
     * The image of a face-down card.
     */
    public static final int back = R.drawable.picture_back;
    /** The frame of a card found by each seat. */
    public static final int[] found = {R.drawable.picture_found0, R.drawable.picture_found1};
}

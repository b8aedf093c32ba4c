package evnovik.app;

public final class HeartsId {
    /**
     * The pass-direction image and the pass button on the hearts table.
     */
    public static final int directionImage = R.id.directionImage;
    public static final int swapButton = R.id.swapButton;
}

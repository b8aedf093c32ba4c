package evnovik.app;

public final class MenchStyleables {
    public static final int[] playerFrame = R.styleable.MenchPlayerFrame;
    /**
     * Index of the frame color within playerFrame, for TypedArray lookups.
     */
    public static final int playerFrameColor = R.styleable.MenchPlayerFrame_menchFrameColor;
}

package evnovik.app;

public final class HandAttrIds {
    /**
     * Styleable set for RummyHandView, and the index of its compactMode attribute.
     */
    public static final int[] HAND_ATTRS = R.styleable.RummyHandView;
    public static final int COMPACT_ATTR = R.styleable.RummyHandView_compactMode;
}

package evnovik.app;

/**
 * The mafia table's layouts' child attributes.
 */
public final class StyleableAttrs {
    /**
     * The array goes to obtainStyledAttributes; each int below is an index into it, not a resource
     * id.
     */
    public static final int[] CIRCULAR_LAYOUT = R.styleable.CircularLayout_Layout;
    public static final int ANGLE = R.styleable.CircularLayout_Layout_layout_angle;
    public static final int RADIUS = R.styleable.CircularLayout_Layout_layout_radius;
    public static final int WIDTH_RATIO = R.styleable.CircularLayout_Layout_layout_widthRatio;
    public static final int HEIGHT_RATIO = R.styleable.CircularLayout_Layout_layout_heightRatio;
    /**
     * The same for WeightedLayout's children; the four indices below belong to this array.
     */
    public static final int[] WEIGHTED_LAYOUT = R.styleable.WeightedLayout_Layout;
    public static final int WIDTH_PERCENT = R.styleable.WeightedLayout_Layout_layout_widthPercent;
    public static final int HEIGHT_PERCENT = R.styleable.WeightedLayout_Layout_layout_heightPercent;
    public static final int X_PERCENT = R.styleable.WeightedLayout_Layout_layout_xPercent;
    public static final int Y_PERCENT = R.styleable.WeightedLayout_Layout_layout_yPercent;
}

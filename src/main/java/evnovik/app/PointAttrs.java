package evnovik.app;

public final class PointAttrs {
    /**
     * Styleable arrays and attribute indexes of TotalPointView and SetPointView.
     */
    public static final int[] TOTAL_POINT_ATTRS = R.styleable.TotalPointView;
    public static final int LARGE = R.styleable.TotalPointView_large;
    public static final int[] ATTRS = R.styleable.SetPointView;
    public static final int VERTICAL = R.styleable.SetPointView_vertical;
}

package evnovik.app;

public final class HokmSelectAttrs {
    public static final int[] ATTRS = R.styleable.HaftkhanHokmSelectView;
    /**
     * Styleable index for whether the pass option is enabled.
     */
    public static final int PASS_ENABLED = R.styleable.HaftkhanHokmSelectView_passEnabled;
}

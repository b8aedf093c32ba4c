package evnovik.app;

public final class SimorqStyleables {
    /**
     * Attribute array for SimorqBidView; the two indices below point into it.
     */
    public static final int[] bidView = R.styleable.SimorqBidView;
    public static final int bidViewLayout = R.styleable.SimorqBidView_simorqBidLayout;
    public static final int bidViewSuffix = R.styleable.SimorqBidView_simorqBidSuffix;
}

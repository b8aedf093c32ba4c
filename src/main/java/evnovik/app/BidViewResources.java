package evnovik.app;

public final class BidViewResources {
    /**
     * The drawable drawn behind the Shelem bid view.
     */
    public static final int BACKGROUND = R.drawable.shelem_bid_background;
}

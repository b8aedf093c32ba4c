package evnovik.app;

/**
 * Text colours for points and bids on the simorq table.
 */
public final class SimorqColors {
    public static final int textNormal = R.color.simorq_text_normal;
    public static final int textNegative = R.color.simorq_text_negative;
    public static final int bidRedText = R.color.simorq_bid_red_text;
    public static final int bidGreenText = R.color.simorq_bid_green_text;
}

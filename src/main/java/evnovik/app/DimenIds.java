package evnovik.app;

/**
 * Text size dimension ids for the shelem bids and points.
 */
public final class DimenIds {
    public static final int BID_TEXT_SIZE = R.dimen.shelem_bid_text_size;
    public static final int POINT_TEXT_SIZE = R.dimen.shelem_point_text_size;
}

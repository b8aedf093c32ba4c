package evnovik.app;

/**
 * Styleable attributes of the Shelem bid dialog and its two buttons.
 */
public final class BidAttrs {
    public static final int[] BID_ATTRS = R.styleable.ShelemBidDialog;
    public static final int FIRST_BUTTON_ATTR = R.styleable.ShelemBidDialog_firstButton;
    public static final int SECOND_BUTTON_ATTR = R.styleable.ShelemBidDialog_secondButton;
}

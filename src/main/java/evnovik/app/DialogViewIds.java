package evnovik.app;

/**
 * View ids of the shelem bid picker, the select step and the result card.
 */
public final class DialogViewIds {
    public static final int PICKER_ID = R.id.shelem_bid_picker;
    public static final int MESSAGE_ID = R.id.shelem_select_message;
    public static final int CONFIRM_BUTTON_ID = R.id.shelem_select_confirm;
    public static final int HEADER_ID = R.id.shelem_result_header;
    public static final int POINTS_ID = R.id.shelem_result_points;
    public static final int BID_ID = R.id.shelem_result_bid;
    public static final int RESULT_ID = R.id.shelem_result_result;
}

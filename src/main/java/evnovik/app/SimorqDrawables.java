package evnovik.app;

public final class SimorqDrawables {
    public static final int bidDialogBackground = R.drawable.simorq_panel;
    /**
     * Both bid dialogs and the colour picker share simorq_panel, so a change to it affects all
     * three.
     */
    public static final int bidDialog2Background = R.drawable.simorq_panel;
    public static final int bidButton = R.drawable.simorq_bid_button;
    public static final int bidButtonDisabled = R.drawable.simorq_bid_button_disabled;
    public static final int bidButtonRed = R.drawable.simorq_bid_button_red;
    public static final int colorPickerBackground = R.drawable.simorq_panel;
    public static final int targetPointBackground = R.drawable.simorq_target_point;
    public static final int totalPointBackground = R.drawable.simorq_total_point;
}

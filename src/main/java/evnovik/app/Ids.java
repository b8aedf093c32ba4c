package evnovik.app;

public final class Ids {
    public static final int SUIT_ICON = R.id.suit_icon;
    public static final int SUIT_LABEL = R.id.suit_label;
    public static final int TOTAL_TEXT = R.id.total_text;
    public static final int HOKM_PANEL = R.id.haftkhan_hokm_panel;
    public static final int HOKM_0 = R.id.haftkhan_hokm0;
    public static final int HOKM_1 = R.id.haftkhan_hokm1;
    public static final int HOKM_2 = R.id.haftkhan_hokm2;
    public static final int HOKM_3 = R.id.haftkhan_hokm3;
    public static final int HOKM_7 = R.id.haftkhan_hokm7;
    public static final int HOKM_8 = R.id.haftkhan_hokm8;
    public static final int HOKM_9 = R.id.haftkhan_hokm9;
    public static final int PASS = R.id.haftkhan_pass;
}

package evnovik.app;

public final class SimorqLayouts {
    public static final int bidDialog = R.layout.simorq_bid_dialog;
    public static final int bidDialog2 = R.layout.simorq_bid_dialog2;
    public static final int bidView = R.layout.simorq_bid_view;
    public static final int colorPicker = R.layout.simorq_color_picker;
    public static final int select4Cards = R.layout.simorq_select_cards;
    public static final int setResult = R.layout.simorq_set_result;
    public static final int targetPoint = R.layout.simorq_target_point;
    public static final int table = R.layout.simorq_table;
    /**
     * The two-player table, chosen through Simorq2TableFragment.tableLayout; it must also hold
     * every view the base table looks up.
     */
    public static final int table2 = R.layout.simorq2x_table;
}

package evnovik.app;

public final class HokmLayout {
    /**
     * Layouts for the hokm picker, the horizontal score and the table.
     */
    public static final int hokmSelectView = R.layout.hokm_select_view;
    public static final int horizontalScoreView = R.layout.hokm_horizontal_score_view;
    public static final int table = R.layout.hokm_table;
}

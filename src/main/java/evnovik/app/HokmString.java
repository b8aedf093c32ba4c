package evnovik.app;

/**
 * Resource ids of the hokm screen's strings, under the names the code uses.
 */
public final class HokmString {
    public static final int showAllCards = R.string.hokm_show_all_cards;
    public static final int coverAll = R.string.hokm_cover_all;
    public static final int coverSpades = R.string.hokm_cover_spades;
    public static final int getLastFourCards = R.string.hokm_last_four_cards;
    public static final int selectHokmTitle = R.string.hokm_select_title;
}

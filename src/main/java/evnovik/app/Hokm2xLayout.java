package evnovik.app;

public final class Hokm2xLayout {
    /**
     * Layouts for the two-player table, its discard dialog and its played cards.
     */
    public static final int discardDialog = R.layout.hokm2x_discard_dialog;
    public static final int playedCards = R.layout.hokm2x_played_cards;
    public static final int table = R.layout.hokm2x_table;
}

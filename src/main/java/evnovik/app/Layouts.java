package evnovik.app;

public final class Layouts {
    public static final int PATTERN_ROW = R.layout.mastermind_row;
    public static final int playedCards = R.layout.played_cards;
}

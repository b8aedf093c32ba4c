package evnovik.app;

/**
 * View ids of the rummy table under constant names: a local and an opponent id for hand, dead
 * wood, points and turn, plus the deck and indicators.
 */
public final class GameIds {
    public static final int my_hand = R.id.my_hand;
    public static final int opponent_hand = R.id.opponent_hand;
    public static final int my_dead_wood = R.id.my_dead_wood;
    public static final int opponent_dead_wood = R.id.opponent_dead_wood;
    public static final int my_points = R.id.my_points;
    public static final int opponent_points = R.id.opponent_points;
    public static final int my_turn = R.id.my_turn;
    public static final int opponent_turn = R.id.opponent_turn;
    public static final int deck = R.id.deck;
    public static final int discarded_cards = R.id.discarded_cards;
    public static final int drawn_card = R.id.drawn_card;
    public static final int knock_button = R.id.knock_button;
    public static final int knock_indicator = R.id.knock_indicator;
    public static final int gin_indicator = R.id.gin_indicator;
    public static final int undercut_indicator = R.id.undercut_indicator;
}

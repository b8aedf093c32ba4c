package evnovik.app;

/**
 * Gin rummy's actions: 0 a new set, 1 a discard or knock, 2 a draw, 3 the hands shown at the end
 * of a set.
 */
public class RummyRules extends TypeMap<RummyRound> {
    public RummyRules() {
        // Type 0 starts a new set; the other types come from each class's TYPE constant.
        put(0, SerializablePair.class);
        put(CardMove.TYPE, CardMove.class);
        put(TurnAction.TYPE, TurnAction.class);
        put(HandsReveal.TYPE, HandsReveal.class);
    }
}

package evnovik.app;

public class KindRegistry extends TypeMap<HeartsState> {

    /**
     * The hearts actions by type: 0 next trick (collects a full trick, or names the seat to lead),
     * 1 new deal (scores the hand), 2 end of the hand's play, 3 the pass, 4 a card played.
     */
    public KindRegistry() {
        put(0, LootFilter.class);
        put(1, SlotBlock.class);
        put(2, SlotStateHandler.class);
        put(3, ListStateStore.class);
        put(4, HeartsCardPlayed.class);
    }
}

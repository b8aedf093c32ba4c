package evnovik.app;

public class KindRegistry extends TypeMap<GameState> {

    /**
     * Maps numeric kind ids 0 to 4 to their state classes.
     */
    public KindRegistry() {
        put(0, LootFilter.class);
        put(1, SlotBlock.class);
        put(2, SlotStateHandler.class);
        put(3, GameStateKind3.class);
        put(4, GameStateKind4.class);
    }
}

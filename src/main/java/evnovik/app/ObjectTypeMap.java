/*
 * A TypeMap of SimorqState classes binding each id from 0 through 6 to exactly one class.
 */
package evnovik.app;

public  class ObjectTypeMap extends TypeMap<SimorqState> {
    public ObjectTypeMap() {
        put(4, RoundEndState.class);
        put(2, DealingState.class);
        put(0, WaitingState.class);
        put(1, TrumpState.class);
        put(6, GameOverState.class);
        put(5, VersionedSerializer.class);
        put(3, ItemReorderer.class);
    }
}

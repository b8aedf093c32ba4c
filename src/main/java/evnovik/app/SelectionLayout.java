package evnovik.app;

/**
 * The uno actions by type: 0 a card played (MoveHandler), 1 cards drawn (DrawHandler).
 */
public class SelectionLayout extends TypeMap<PeerControl> {
    public SelectionLayout() {
        // Types 0 and 1 must match the action types in the messages received.
        put(0, MoveHandler.class);
        put(1, DrawHandler.class);
    }
}

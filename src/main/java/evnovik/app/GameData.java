package evnovik.app;

/**
 * A game's state on the client, read whole from the snapshot the server sends and then changed
 * by the actions applied to it.
 */
public interface GameData {
    /**
     * Replaces the current state with the fields read in the snapshot's order.
     */
    void read(DataReader reader);
}

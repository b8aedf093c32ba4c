package evnovik.app;

/**
 * A state whose numbered values an action sets.
 */
public interface PacketWriter {
    /**
     * The key picks which of the state's values the action sets.
     */
    void put(int key, int value);
}

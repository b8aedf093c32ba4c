package evnovik.app;

/**
 * Makes the decoder of a game action by its type.
 */
public interface MessageRegistry {
    /**
     * Called with each action's type to get the packet that reads it.
     */
    MafiaPacket create(int type);
}

package evnovik.app;

/**
 * Hears a game's new phase (GameContext listeners).
 */
public interface GameEventListener {
    /**
     * Called after the new phase is set and its board cleared.
     */
    void onActivate();
}

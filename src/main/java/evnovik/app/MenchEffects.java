package evnovik.app;

/**
 * The sounds of a Mench game.
 */
public interface MenchEffects {
    void onDiceRolled();

    void onTokenMoved();

    /**
     * Played when a token is sent back to its owner's start.
     */
    void onTokenCaptured();

    void onPlayerLeft();
}

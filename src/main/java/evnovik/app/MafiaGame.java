package evnovik.app;

/**
 * Read-only view of a game: move count, state, status flags, board and clock.
 */
public interface MafiaGame {

    int getMoveCount();
    GameContext getState();
    boolean isRunning();
    boolean isActive();
    boolean isPaused();
    boolean isValid();
    MafiaBoard getBoard();
    PlaybackControls getClock();
}

package evnovik.app;

/**
 * Read-only view of one game and its board, clock and flags.
 */
public interface GameState2 {

    int gameId();
    GameContext getState();
    boolean isRunning();
    boolean isActive();
    boolean isPaused();
    boolean isValid();
    Board getBoard();
    PlaybackControls getClock();
}

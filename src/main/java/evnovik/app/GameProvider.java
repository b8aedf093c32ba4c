package evnovik.app;

/**
 * Exposes the current GameState.
 */
public interface GameProvider {

    GameState getGameState();
}

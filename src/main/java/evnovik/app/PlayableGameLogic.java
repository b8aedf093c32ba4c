package evnovik.app;

/**
 * A game's controller that can tell whether its game is under way: active (the user's seat plays
 * in it) or running (the game has not ended).
 */
public interface PlayableGameLogic<State extends GameData> extends GameLogic<State> {
    boolean isActive();

    boolean isRunning();
}

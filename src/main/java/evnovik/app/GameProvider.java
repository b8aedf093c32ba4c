package evnovik.app;

/**
 * Gives a game page what it needs from the room screen: the game, the room and the avatars.
 */
public interface GameProvider {

    InteractionHandler getGameState();
}

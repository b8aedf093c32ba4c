package evnovik.app;

/**
 * The game of the current room started.
 */
public class GameStartEvent {
}

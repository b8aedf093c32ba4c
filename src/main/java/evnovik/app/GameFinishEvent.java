package evnovik.app;

/**
 * The game of the current room ended; the room waits again.
 */
public class GameFinishEvent {
}

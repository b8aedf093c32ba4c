package evnovik.app;

/**
 * A mastermind game ended: the secret shows.
 */
public class GameFinishedEvent {
}

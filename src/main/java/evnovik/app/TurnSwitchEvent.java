package evnovik.app;

/**
 * The other mastermind seat's turn to guess came.
 */
public class TurnSwitchEvent {
}

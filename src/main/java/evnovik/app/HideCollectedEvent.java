package evnovik.app;

/**
 * The collected penalty cards are no longer shown.
 */
public class HideCollectedEvent {
}

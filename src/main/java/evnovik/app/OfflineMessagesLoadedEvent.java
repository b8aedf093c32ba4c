package evnovik.app;

/**
 * The messages that came while the user was away arrived.
 */
public class OfflineMessagesLoadedEvent {
}

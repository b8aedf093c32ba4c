package evnovik.app;

/**
 * The pending buddy requests arrived from the server.
 */
public class BuddyRequestsLoadedEvent {
}

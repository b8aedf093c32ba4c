package evnovik.app;

/**
 * The client logged in again after a lost connection.
 */
public class ReconnectEvent {
}

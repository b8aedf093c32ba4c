package evnovik.app;

/**
 * The lobby's room group is subscribed, so its room list can be read.
 */
public class LobbyOpenedEvent {
}

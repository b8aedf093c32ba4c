package evnovik.app;

/**
 * Posted when a game's state has been read whole from the server's snapshot.
 */
public class StateLoadEvent {
}

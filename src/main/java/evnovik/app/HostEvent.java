package evnovik.app;

/**
 * The host of the current room changed.
 */
public class HostEvent {
}

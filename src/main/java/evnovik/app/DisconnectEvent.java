package evnovik.app;

/** The room's voice chat is to be closed. */
public class DisconnectEvent {
}

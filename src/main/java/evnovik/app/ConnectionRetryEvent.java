package evnovik.app;

/** The client is trying to get the lost connection back. */
public class ConnectionRetryEvent {
}

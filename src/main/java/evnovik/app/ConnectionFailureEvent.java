package evnovik.app;

/** No server address could be reached. */
public class ConnectionFailureEvent {
}

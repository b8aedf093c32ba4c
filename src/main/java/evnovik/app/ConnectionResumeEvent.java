package evnovik.app;

/** The lost connection was resumed. */
public class ConnectionResumeEvent {
}

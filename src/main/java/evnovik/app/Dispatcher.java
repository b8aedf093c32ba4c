package evnovik.app;

/**
 * It logs text and can stop, reporting a StopResult.
 */
public interface Dispatcher {
    void log(String text);

    StopResult stop();
}

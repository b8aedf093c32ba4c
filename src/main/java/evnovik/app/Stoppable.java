package evnovik.app;

/**
 * Implementations are started (animated or not) and stopped.
 */
public interface Stoppable {

    void start(boolean animate);

    void stop();

}

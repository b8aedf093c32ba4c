package evnovik.app;

/**
 * Implementations can be paused and resumed with setPaused, or stopped.
 */
public interface Stoppable {

    void setPaused(boolean isPaused);

    void stop();

}

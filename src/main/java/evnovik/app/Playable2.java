/*
 * Declares a start and stop pair for something playable.
 */
package evnovik.app;

public interface Playable2 {
    void start();
    void stop();
}

/*
 * Contract for objects taken through the init, start, stop and remove steps.
 */
package evnovik.app;

public interface Lifecycle {
    void init();

    void start();

    void stop();

    void remove();
}

/*
 * Three no-argument lifecycle callbacks: pause, start and stop.
 */
package evnovik.app;

public interface PlaybackLifecycle {
    void onPause();

    void onStart();

    void onStop();
}

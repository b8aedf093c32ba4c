/*
 * Declares four callbacks for start, stop, pause and resume transitions.
 */
package evnovik.app;

public interface Lifecycle2 {
    void onStart();

    void onStop();

    void onPause();

    void onResume();
}

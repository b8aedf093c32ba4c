/*
 * Contract for play, pause and release calls on a playback object.
 */
package evnovik.app;

public interface PlaybackControls2 {
    void play();
    void pause();
    void release();
}

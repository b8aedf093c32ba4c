/*
 * Stopped, playing and paused states; allStates() builds a fresh array on each call.
 */
package evnovik.app;

public enum PlaybackState {
    Stopped,
    Playing,
    Paused;

    public static PlaybackState[] allStates() {
        return new PlaybackState[] {Stopped, Playing, Paused};
    }
}

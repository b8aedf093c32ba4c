package evnovik.app;

/**
 * Callback of AudioPlayer2: its playback state, and its position in milliseconds as it plays.
 */
public interface SelectionListener {
    void onPositionChanged(int position);

    void onStateChanged(PlaybackState state);
}

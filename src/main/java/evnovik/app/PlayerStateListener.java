package evnovik.app;

/**
 * Callback of VoiceNotePlayer: its playback state, and its position in milliseconds as it plays.
 */
public interface PlayerStateListener {
    void onPositionChanged(int position);

    void onStateChanged(PlaybackState state);
}

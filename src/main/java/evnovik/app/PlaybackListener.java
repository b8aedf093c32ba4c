/*
 * Declares callbacks for volume, stop, seek and progress changes during playback.
 */
package evnovik.app;

public interface PlaybackListener {
    void onVolume(int volume);

    void onStop();

    void onSeek(int seekPosition);

    void onProgress(int progress);
}

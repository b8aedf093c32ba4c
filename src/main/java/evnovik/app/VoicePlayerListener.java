package evnovik.app;

/**
 * Told by the voice-note player how the note of a row plays: its length once it starts, its position as it
 * goes, its end, and an error.
 */
public interface VoicePlayerListener {
    void onError(int errCode);

    void onStop();

    /**
     * Gets the backend's duration, the upper bound of the positions onProgress gives.
     */
    void onMaxProgress(int maxProgress);

    void onProgress(int progress);
}

package evnovik.app;

/** The state of a voice note in the player: playing or not, its length and position in milliseconds. */
public interface AudioInfo {
    boolean isPlaying();

    /**
     * The duration is in milliseconds, like getPosition.
     */
    int getDuration();

    int getPosition();
}

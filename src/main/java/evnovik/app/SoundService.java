package evnovik.app;

/**
 * Plays the app's short sounds by raw resource id.
 */
public interface SoundService {
    /**
     * Returns the id that play then takes for this sound.
     */
    int load(int soundResId);

    void play(int soundResId);
}

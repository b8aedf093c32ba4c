package evnovik.app;

/**
 * The sounds of the pictures game: a card turned (START) and a pair found (STOP).
 */
public final class ToggleEvent {
    /**
     * These are raw resource ids of the two sounds, not loaded sounds.
     */
    public static final int START = R.raw.pictures_flip;
    public static final int STOP = R.raw.pictures_pair;
}

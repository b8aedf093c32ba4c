package evnovik.app;

/**
 * The user's device settings that the players and loaders read.
 */
public interface AppSettings {
    /**
     * In AppDatabase both default to true until the user turns them off.
     */
    boolean isSoundEnabled();

    boolean isImageLoadingEnabled();
}

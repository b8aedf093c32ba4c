package evnovik.app;

/**
 * Follows whether the app keeps the foreground; an outside activity opened by the app counts as foreground.
 */
public interface ForegroundListener extends ActivityTracker {
    void onForeground();

    void onBackground();

    @Override
    default void beginExternal() {
        onForeground();
    }

    @Override
    default void endExternal() {
        onBackground();
    }
}

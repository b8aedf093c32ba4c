package evnovik.app;

/**
 * Told when the app hands the screen to an outside activity (a picker, the store) and gets it back, so the
 * connection is not dropped meanwhile.
 */
public interface ActivityTracker {
    /**
     * Called before the app leaves for the outside activity; endExternal is called when it
     * returns.
     */
    void beginExternal();

    void endExternal();
}

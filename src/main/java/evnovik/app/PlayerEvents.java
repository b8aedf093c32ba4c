package evnovik.app;

/**
 * Player control surface; listeners receive progress as a single int.
 */
public interface PlayerEvents {
    void addListener(Listener listener);

    /** Counts down the player's turn: its whole seconds and those gone already. */
    void setTime(int total, int elapsed);

    void moveTo(int i);

    void setColor(int i);

    void stop();

    public interface Listener {
        void notifyProgress(int i);
    }
}

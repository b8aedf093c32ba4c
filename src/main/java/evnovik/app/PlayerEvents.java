package evnovik.app;

/**
 * Player control surface; listeners receive progress as a single int.
 */
public interface PlayerEvents {
    void addListener(Listener listener);

    void resize(int i, int i2);

    void moveTo(int i);

    void setColor(int i);

    void stop();

    public interface Listener {
        void notifyProgress(int i);
    }
}

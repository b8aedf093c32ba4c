package evnovik.app;

/**
 * Shows a player's count (his soors).
 */
public interface CountView {
    /**
     * Takes the whole count to show, not a change to it.
     */
    void setCount(int count);
}

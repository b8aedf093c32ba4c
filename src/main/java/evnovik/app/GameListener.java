/*
 * Callbacks fired for a game's end, undo and hint.
 */
package evnovik.app;

public interface GameListener {
    void onEnd();
    void onUndo();
    void onHint();
}

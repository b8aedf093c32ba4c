/*
 * Contract exposing a state code, board, settings and two-value resize.
 */
package evnovik.app;

public interface PlaybackHost extends BaseContract {
    int getState();

    CheckersBoard getSession();

    GameSettings getSettings();

    void setSize(int i, int i2);
}

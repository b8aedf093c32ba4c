package evnovik.app;

/**
 * Controls the visibility and the release of a player view.
 */
public interface RefereeController {
    void setVisible(boolean visible);
    PlayerHandle getPlayerView();
    void release();
    void hide();
}

package evnovik.app;

/**
 * Controls the visibility and the release of a player view.
 */
public interface RefereeController {
    PlayerHandle getPlayerView();
    void hide();
    /** The referee's status: all in order, or a warning (animated). */
    void setStatusDefault();
    void setStatusWarning(boolean animate);
}

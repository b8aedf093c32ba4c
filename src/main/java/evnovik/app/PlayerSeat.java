package evnovik.app;

/**
 * One seat of the mafia table as the screen drives it: the player view, the role icon around it, the
 * badges, the vote count, the turn ring, the sleep overlay, and the seat's player leaving the game.
 */
public interface PlayerSeat {

    PlayerHandle getPlayerView();

    void showRole(int role);

    void setTimerVisible(int seconds);

    void resetTimerIcon();

    void setRoleInfo(RoleInfo roleInfo);

    void setStatusLabel(boolean alive);

    void setVotes(int votes, boolean green);

    void hideVoteCount();

    void setBadge(int drawable, int badge);

    void clearBadge(int badge);

    void showTopBadge();

    void clearTopBadge();

    void showMiddleBadge();

    void showMiddleBadgeStatic();

    void playBottomBadgeIn();

    void playBottomBadgeOut();

    void clearBottomBadge();

    void setTurnActive(boolean active);

    void hideTurnIndicator();

    void showSnoozeOverlay();

    void hideSnoozeOverlay();

    void eliminate();

    boolean isEliminated();

    void reset();
}

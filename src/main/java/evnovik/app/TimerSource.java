package evnovik.app;

/**
 * The user on a seat, whose turn time a seat timer counts: activity, readiness, level, display
 * label, avatar, whether it is the local user, and seat index (negative while the seat has no index).
 */
public interface TimerSource {
    int getIndex();
    void setIndex(int index);
    boolean isActive();
    boolean isReady();
    int getLevel();
    void setLevel(int level);
    String getLabel();
    String getAvatar();
    boolean isSelf();
}

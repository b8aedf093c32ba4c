package evnovik.app;

/**
 * A user left the current room.
 */
public class UserExitEvent {
    public final RoomUser user;

    /**
     * user is kept as given, with no null check.
     */
    public UserExitEvent(RoomUser user) {
        this.user = user;
    }

    public RoomUser getUser() {
        return user;
    }
}

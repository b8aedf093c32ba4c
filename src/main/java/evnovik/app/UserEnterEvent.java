package evnovik.app;

/**
 * A user entered the current room.
 */
public class UserEnterEvent {
    /**
     * May be null, because UserConverter.convert returns null for a null user.
     */
    public final RoomUser user;

    public UserEnterEvent(RoomUser user) {
        this.user = user;
    }

    public RoomUser getUser() {
        return user;
    }
}

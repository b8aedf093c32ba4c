package evnovik.app;

/**
 * A user of the current room changed (seat, avatar, variables).
 */
public class UserUpdateEvent {
    public final RoomUser player;

    /**
     * player is kept as given, with no null check.
     */
    public UserUpdateEvent(RoomUser player) {
        this.player = player;
    }

    public RoomUser getPlayer() {
        return player;
    }
}

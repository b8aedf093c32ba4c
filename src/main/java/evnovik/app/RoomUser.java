package evnovik.app;

/**
 * A user in the current room: the user name that identifies it, its nickname, avatar and level in
 * the room's game, and where it stands (its seat, or -1 for a spectator), whether it is ready, the
 * host or a moderator.
 */
public class RoomUser implements TimerSource {
    /**
     * The user name; equals and hashCode use only this field.
     */
    public final String id;
    public final String name;
    public final String avatar;
    /**
     * Not final: the level can change while the user stays in the room.
     */
    public int level;
    public final boolean self;
    public final boolean host;
    /**
     * -1 marks a spectator; getIndex and setIndex read and write this field.
     */
    public int seatIndex;
    public boolean ready;
    public boolean moderator;

    public RoomUser(String id, String name, String avatar, int level, boolean self, boolean host, int seatIndex) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.level = level;
        this.self = self;
        this.host = host;
        this.seatIndex = seatIndex;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isHost() {
        return host;
    }

    /** Seated on a chair, as opposed to watching. */
    public boolean isPlaying() {
        return seatIndex >= 0;
    }

    @Override
    public int getIndex() {
        return seatIndex;
    }

    @Override
    public void setIndex(int index) {
        this.seatIndex = index;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public boolean isModerator() {
        return moderator;
    }

    /** Only seated users talk in the room's voice chat. */
    public boolean canSpeak() {
        // A spectator (seat -1) cannot speak, even as host or moderator.
        return isPlaying();
    }

    @Override
    public boolean isActive() {
        // The user is active exactly while seated.
        return isPlaying();
    }

    @Override
    public String getLabel() {
        // The label shown is the nickname, not the id.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Two objects with the same id are equal whatever their seat, level or flags, so a set
        // keeps one entry per user.
        return o instanceof RoomUser && ((RoomUser) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}

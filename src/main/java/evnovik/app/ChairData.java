package evnovik.app;

/**
 * One chair of the current room before the game: its index, the user sitting on it (null while
 * empty) and whether that user is ready.
 */
public class ChairData {
    public final int index;
    public final RoomUser user;
    public final boolean ready;

    public ChairData(int index, RoomUser user, boolean ready) {
        this.index = index;
        this.user = user;
        this.ready = ready;
    }

    public int getIndex() {
        return index;
    }

    public RoomUser getUser() {
        return user;
    }

    /**
     * An empty chair is one with a null user; ready is kept as given either way.
     */
    public boolean isOccupied() {
        return user != null;
    }

    public boolean isReady() {
        return ready;
    }
}

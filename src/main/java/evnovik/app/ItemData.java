package evnovik.app;

/**
 * A room as the lobby lists it: its id and name, how many users are in it and how many may be, and
 * its settings.
 */
public class ItemData {
    public final int id;
    public final String name;
    public final int count;
    /**
     * count is the users in the room now; capacity is the most it may hold.
     */
    public final int capacity;
    /**
     * Whether the game in the room has begun.
     */
    public final boolean started;
    public final RoomSettings settings;

    public ItemData(int id, String name, int count, int capacity, boolean started, RoomSettings settings) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.capacity = capacity;
        this.started = started;
        this.settings = settings;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

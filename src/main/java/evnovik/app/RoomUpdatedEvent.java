package evnovik.app;

/**
 * A room of the open lobby changed (name, variables or user count).
 */
public class RoomUpdatedEvent {
    public final ItemData room;

    /**
     * RoomUpdateHandler builds the summary anew from the room on each change.
     */
    public RoomUpdatedEvent(ItemData room) {
        this.room = room;
    }

    public ItemData getRoom() {
        return room;
    }
}

package evnovik.app;

/**
 * A room appeared in the open lobby.
 */
public class RoomAddedEvent {
    /**
     * Summary of the new room, as RoomSummaries makes it.
     */
    public final ItemData room;

    public RoomAddedEvent(ItemData room) {
        this.room = room;
    }

    public ItemData getRoom() {
        return room;
    }
}

package evnovik.app;

/**
 * A room left the open lobby.
 */
public class RoomRemovedEvent {
    /**
     * Summary of the removed room, made as for RoomAddedEvent.
     */
    public final ItemData room;

    public RoomRemovedEvent(ItemData room) {
        this.room = room;
    }

    public ItemData getRoom() {
        return room;
    }
}

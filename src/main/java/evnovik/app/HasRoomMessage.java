package evnovik.app;

/** A list row that shows a room chat line. */
public interface HasRoomMessage {
    /**
     * The chat line this row shows.
     */
    RoomMessage getMessage();
}

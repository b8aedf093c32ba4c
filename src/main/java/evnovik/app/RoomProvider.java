package evnovik.app;

/**
 * Looks up a room entity either by an integer index or by its name.
 */
public interface RoomProvider {
    RoomEntity getRoomById(int idx);

    RoomEntity getRoomByName(String name);
}

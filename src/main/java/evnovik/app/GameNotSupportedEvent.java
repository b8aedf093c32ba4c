package evnovik.app;

/**
 * The server names a game this client version can't play; the current room is affected when its game is that one.
 */
public class GameNotSupportedEvent {
    /**
     * True only when the current room's game is the unsupported one.
     */
    public final boolean currentRoom;

    public GameNotSupportedEvent(boolean currentRoom) {
        this.currentRoom = currentRoom;
    }

    public boolean affectsCurrentRoom() {
        return currentRoom;
    }
}

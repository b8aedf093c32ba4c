package evnovik.app;

/**
 * The user entered a room (roomJoin): the room's chat starts empty and the screens open the room
 * (EmptyMarker). A refused join (roomJoinError) gives its error code (RoomJoinError: 1 blocked by the
 * host, 2 kicked before, else another error).
 */
public class RoomEnterHandler extends BaseHandler<RoomController> {
    public RoomEnterHandler(RoomController controller) {
        super(controller);
    }

    @Override
    public void onEvent(EventContext event) {
        // A refused join only reports its code; the chat and the leave flag stay as they are.
        if (event.getName().equals("roomJoinError")) {
            dispatch(new RoomJoinError(((Number) event.getParams().get("errorCode")).intValue()));
            return;
        }
        owner.game.messages.clear();
        // Entering a room clears any pending leave.
        owner.game.leaving = false;
        dispatch(new EmptyMarker());
    }
}

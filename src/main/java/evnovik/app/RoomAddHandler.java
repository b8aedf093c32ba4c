package evnovik.app;

/**
 * A room was made in the subscribed room group: the lobby lists it.
 */
public class RoomAddHandler extends BaseHandler<RoomListController> {
    public RoomAddHandler(RoomListController lobby) {
        super(lobby);
    }

    @Override
    public void onEvent(EventContext event) {
        GroupManager room = (GroupManager) event.getParams().get("room");
        // Summed up against the lobby's current room, the same way RoomRemoveHandler does.
        dispatch(new RoomAddedEvent(RoomSummaries.create(room, owner.getRoom())));
    }
}

package evnovik.app;

/**
 * A room of the subscribed room group was removed: the lobby drops it.
 */
public class RoomRemoveHandler extends BaseHandler<RoomListController> {
    public RoomRemoveHandler(RoomListController lobby) {
        super(lobby);
    }

    @Override
    public void onEvent(EventContext event) {
        GroupManager room = (GroupManager) event.getParams().get("room");
        // Built the same way as in RoomAddHandler, against the lobby's current room.
        dispatch(new RoomRemovedEvent(RoomSummaries.create(room, owner.getRoom())));
    }
}

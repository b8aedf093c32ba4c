package evnovik.app;

/**
 * A room's name, variables or user count changed: the lobby shows it anew.
 */
public class RoomUpdateHandler extends BaseHandler<RoomListController> {
    public RoomUpdateHandler(RoomListController lobby) {
        super(lobby);
    }

    @Override
    public void onEvent(EventContext event) {
        GroupManager room = (GroupManager) event.getParams().get("room");
        // The lobby's games decode the room's settings variables into the summary.
        dispatch(new RoomUpdatedEvent(RoomSummaries.create(room, owner.getRoom())));
    }
}

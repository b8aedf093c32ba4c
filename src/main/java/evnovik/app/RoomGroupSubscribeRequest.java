package evnovik.app;

/**
 * The server subscribed the lobby to its game's room group: the group becomes the lobby's current
 * one and its rooms can be listed.
 */
public class RoomGroupSubscribeRequest extends BaseHandler<RoomListController> {
    public RoomGroupSubscribeRequest(RoomListController lobby) {
        super(lobby);
    }

    @Override
    public void onEvent(EventContext event) {
        // Set before the event, so listeners that list rooms find the new group.
        owner.setRoomName((String) event.getParams().get("groupId"));
        dispatch(new LobbyOpenedEvent());
    }
}

package evnovik.app;

public class RoomChangedHandler extends BaseHandler<RoomModel> {
    public RoomChangedHandler(RoomModel context) {
        super(context);
    }

    @Override
    public void onRoomChanged(EventContext context) {
        GroupManager room = (GroupManager)context.getParams().get("room");
        GroupManager ourRoom = GameApp.getClient().getCurrentRoom();
        // Rooms are matched by name; nothing is dispatched when there is no current room.
        if (ourRoom != null && ourRoom.getName().equals(room.getName())) {
            dispatch(new RoomUpdateEvent());
        }
    }
}

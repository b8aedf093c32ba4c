/*
 * On an event whose room name matches the owner's current group, dispatches the current room
 * settings and, when changedVars contains host, a HostEvent as well.
 */
package evnovik.app;

public class RoomChangedHandler extends BaseHandler<GameSessionApi> {
    public RoomChangedHandler(GameSessionApi context) {
        super(context);
    }

    @Override
    public void onEvent(EventContext context) {
        GroupManager room = (GroupManager)context.getParams().get("room");
        GroupManager ourRoom = owner.getGroup();
        // With no current group, nothing is dispatched.
        if (ourRoom != null && ourRoom.getName().equals(room.getName())) {
            dispatch(new RoomSettingsEvent(owner.getRoomSettings()));
            if (((java.util.List<?>) context.getParams().get("changedVars")).contains("host")) dispatch(new HostEvent());
        }
    }
}

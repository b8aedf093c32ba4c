package evnovik.app;

/**
 * A line of the current room's chat (publicMessage): kept with the room's lines and shown.
 */
public class RoomMessageHandler extends BaseHandler<GameSessionApi> {
    public RoomMessageHandler(GameSessionApi room) {
        super(room);
    }

    @Override
    public void onEvent(EventContext event) {
        GroupManager room = (GroupManager) event.getParams().get("room");
        // Lines of other rooms are dropped; the test is by identity, so it needs the very same
        // room object.
        if (room != owner.getGroup()) return;
        RoomMessage message = owner.addMessage((UserProfile) event.getParams().get("sender"),
                (String) event.getParams().get("message"), (ResponseMap) event.getParams().get("data"));
        dispatch(new ValueWrapper(message));
    }
}

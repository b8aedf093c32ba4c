package evnovik.app;

/**
 * A user entered the current room (userEnterRoom).
 */
public class UserEnterHandler extends BaseHandler<GameSessionApi> {
    public UserEnterHandler(GameSessionApi room) {
        super(room);
    }

    @Override
    public void onEvent(EventContext event) {
        GroupManager room = (GroupManager) event.getParams().get("room");
        // Compared by reference, so events for any other room are dropped.
        if (room != owner.getGroup()) return;
        dispatch(new UserEnterEvent(UserConverter.convert((UserProfile) event.getParams().get("user"), room)));
    }
}

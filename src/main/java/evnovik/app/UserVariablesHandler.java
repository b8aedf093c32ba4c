package evnovik.app;

import java.util.List;

/**
 * A user of the room changed his variables: a change of "ready" shows on his chair, any change on
 * his seat in the game.
 */
public class UserVariablesHandler extends BaseHandler<RoomController> {
    public UserVariablesHandler(RoomController controller) {
        super(controller);
    }

    @Override
    public void onEvent(EventContext event) {
        UserProfile user = (UserProfile) event.getParams().get("user");
        List<?> changed = (List<?>) event.getParams().get("changedVars");
        GroupManager room = owner.game.getGroup();
        // Ignored when there is no room or the user is not in it.
        if (room == null || !room.containsEntry(user)) return;
        RoomUser player = UserConverter.convert(user, room);
        // Only a seated player's ready change updates a chair. Any change still posts
        // UserUpdateEvent.
        if (changed.contains("ready") && player.isPlaying()) {
            dispatch(new ChairUpdateEvent(owner.getSeatInfo(player.getIndex())));
        }
        dispatch(new UserUpdateEvent(player));
    }
}

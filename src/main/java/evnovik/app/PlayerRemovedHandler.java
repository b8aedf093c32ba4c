package evnovik.app;

/**
 * A user stood up (playerToSpectator) or left the room (userExitRoom): the chairs show who sits
 * where now. The user himself leaving the room without having asked to is a kick.
 */
public class PlayerRemovedHandler extends BaseHandler<RoomController> {
    public PlayerRemovedHandler(RoomController controller) {
        super(controller);
    }

    @Override
    public void onEvent(EventContext event) {
        UserProfile user = (UserProfile) event.getParams().get("user");
        GroupManager room = (GroupManager) event.getParams().get("room");
        if (event.getName().equals("userExitRoom")) {
            // The user's own exit resets the leaving flag, so a later exit he did not ask for
            // counts as a kick.
            if (user.isSelf()) {
                if (!owner.game.leaving) dispatch(new KickEvent());
                owner.game.leaving = false;
                return;
            }
            // Another user's exit is reported, then the chairs are redrawn as for a stand-up.
            dispatch(new UserExitEvent(UserConverter.convert(user, room)));
        }
        if (!owner.game.hasGame()) return;
        // One chair update for each i from 0 up to the game's getIndex().
        for (int i = 0; i < owner.game.getRoomSettings().getGame().getIndex(); i++) {
            dispatch(new ChairUpdateEvent(owner.getSeatInfo(i)));
        }
    }
}

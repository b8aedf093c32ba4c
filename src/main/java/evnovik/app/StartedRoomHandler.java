/*
 * Reacts to room-variable change events for the owner's current group, dispatching a start or
 * finish event when the "started" variable changed.
 */
package evnovik.app;

import java.util.List;

public class StartedRoomHandler extends BaseHandler<GameSessionApi> {

    public StartedRoomHandler(GameSessionApi client) {
        super(client);
    }

    @Override
    public void onEvent(EventContext event) {
        List changedVars = (List) event.getParams().get("changedVars");
        GroupManager room = (GroupManager) event.getParams().get("room");

        if (owner.getGroup() != null && room.getName().equals(
                owner.getGroup().getName())) {
            if (changedVars.contains("started")) {
                // Still present after the change means the game started, so the owner is told
                // before GameStartEvent goes out; absent means GameFinishEvent.
                if (room.containsName("started")) {
                    owner.onGameStarted();
                    dispatch(new GameStartEvent());
                } else {
                    dispatch(new GameFinishEvent());
                }
            }
        }
    }
}

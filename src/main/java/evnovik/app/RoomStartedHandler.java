/*
 * When a room-variable change includes started, marks every user in the room as not ready through
 * the owning RoomController.
 */
package evnovik.app;

import java.util.List;

public class RoomStartedHandler extends BaseHandler<RoomController> {

    public RoomStartedHandler(RoomController controller) {
        super(controller);
    }

    @Override
    public void onEvent(EventContext ec) {
        List changedVars= (List) ec.getParams().get("changedVars");
        if(changedVars.contains("started")) {
            GroupManager room = (GroupManager) ec.getParams().get("room");
            for(UserProfile user : room.getUsers()) {
                owner.setReady(user, false);
            }
        }
    }

}

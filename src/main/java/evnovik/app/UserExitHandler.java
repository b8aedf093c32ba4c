package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class UserExitHandler implements MessageHandler {

    public UserExitHandler() {
    }

    @Override
    public void handle(ClientContext client, SystemController packetCodec, MessageApi message) {
        ResponseMap content = message.getContent();
        Map<String, Object> evtParams = new HashMap<>();
        int groupId = content.getInt("r");
        int userId = content.getInt("u");
        GroupManager group = client.getTimer().findById(groupId);
        UserProfile user = client.getStore().getAt(userId);

        // Room and user must both resolve. If either is missing, only a warning is logged and no
        // event is sent.
        if (group != null && user != null) {
            group.removeEntry(user);
            // The user leaves the store before the event is sent, so listeners get it only from
            // the event parameters.
            client.getStore().remove(user);
            // When the current user leaves an empty room, the room is made unselectable.
            // enqueue(null) runs only when nothing is pending, and the room is dropped only if it
            // is disabled.
            if (user.isSelf() && group.isEmpty()) {
                group.setSelectable(false);
                if (client.getPendingItems().size() == 0) {
                    client.setRoom(null);
                }

                if (!group.isEnabled()) {
                    client.getTimer().remove(group);
                }
            }
            evtParams.put("user", user);
            evtParams.put("room", group);
            client.send(new EventWithParams("userExitRoom", evtParams));
        } else
            client.getLogger().warn("Failed to handle UserExit event. Room: " + group + ", User: " + user);
    }
}

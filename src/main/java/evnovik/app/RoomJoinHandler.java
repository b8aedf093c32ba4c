/*
 * Turns a room-join reply into a client event and unpauses the session. Without an "ec" code, it
 * builds the room and its users and sends "roomJoin"; with one, it sends "roomJoinError" carrying
 * the code and a formatted message.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class RoomJoinHandler implements MessageHandler {
    @Override
    public void handle(ClientContext session, SystemController factory, MessageApi packet) {
        RegistryContract roomShared = session.getTimer();
        ResponseMap payload = packet.getContent();
        Map<String, Object> responseData = new HashMap<>();
        session.setPaused(false);
        if (!payload.containsKey("ec")) {
            ValueList variant = payload.getOption("r");
            ValueList users = payload.getOption("ul");
            GroupManager builder = new RoomEntry(variant);
            builder.setListener(session.getTimer());
            // merge is told whether the registry already holds this group id.
            GroupManager room = roomShared.merge(builder, roomShared.hasGroup(builder.getGroupId()));
            for (int i = 0; i < users.size(); i++) {
                ValueList roster = users.getArray(i);
                UserProfile userObject = factory.getOrCreateUser(roster, true, room);
                // Element 3 of each user entry is that user's player id in this room.
                userObject.setPlayerId(roster.getShort(3), room);
                room.addEntry(userObject);
            }
            // The room is made selectable and stored on the session before the event is sent.
            room.setSelectable(true);
            session.setRoom(room);
            responseData.put("room", room);
            session.send(new EventWithParams("roomJoin", responseData));
        } else {
            Short code = payload.getShort("ec");

            // The message is built from the code and the "ep" string list.
            responseData.put("errorMessage", ErrorFormatter.format(code, payload.getStringList("ep").toArray()));
            responseData.put("errorCode", code);

            session.send(new EventWithParams("roomJoinError", responseData));
        }
    }
}

/*
 * Handles a room-find reply: it turns each entry of the "fr" option into a room, marks rooms that
 * are known locally as selectable only when they are empty, and sends the list as a
 * "roomFindResult" event.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomFindHandler implements MessageHandler {
    @Override
    public void handle(ClientContext ctx, SystemController response, MessageApi message) {
        ResponseMap responseMap = message.getContent();
        Map<String, Object> headers = new HashMap<>();
        ValueList rooms = responseMap.getOption("fr");
        List<GroupManager> resultRooms = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            GroupManager manager = RoomConverter.toRoom(rooms.getItem(i));
            // Rooms that are not found locally keep whatever selectability toRoom gave them.
            GroupManager room = ctx.getTimer().findRoom(manager.getId());
            if (room != null) {
                manager.setSelectable(room.isEmpty());
            }
            resultRooms.add(manager);
        }
        headers.put("rooms", resultRooms);
        ctx.send(new Event("roomFindResult", headers));
    }
}

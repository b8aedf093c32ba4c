/*
 * Applies an item-variable update message: reads room id "r", item id "i" and value list "v",
 * turns each value into a variable attached to that item in the room, then sends an
 * mmoItemVariablesUpdate event carrying the changed names, the item and the room.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RoomVariablesUpdateHandler implements MessageHandler {

    @Override
    public void handle(ClientContext client, SystemController res,
            MessageApi event) {
        ResponseMap data = event.getContent();
        Map<String, Object> args = new HashMap<>();
        int roomId = data.getInt("r");
        int mmoItemId = data.getInt("i");
        ValueList vars = data.getOption("v");
        Room room = (Room) client.getTimer().find(roomId);
        List changedVars = new LinkedList<String>();

        // If the room or the item is not found, nothing is attached and no event is sent.
        if (room != null) {
            Attachable mmoItem = room.getItem(mmoItemId);
            if (mmoItem != null) {
                for (int i = 0; i < vars.size(); i++) {
                    ListenerHandle variable = ListenerFactory.create(
                            vars.get(i));

                    mmoItem.attach(variable);
                    // Names are recorded in the order of v, each after its variable is attached.
                    changedVars.add(variable.getName());
                }
                args.put("changedVars", changedVars);
                args.put("mmoItem", mmoItem);
                args.put("room", room);
                client.send(new Event("mmoItemVariablesUpdate", args));
            }
        }
    }
}

/*
 * Logs the incoming packet at debug level, then turns it into an "extensionResponse" event holding
 * the command from key "c" and the parameters from child "p", and sends that event through the
 * session.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class ExtensionResponseHandler implements MessageHandler {

    @Override
    public void handle(ClientContext session, SystemController server, MessageApi packet) {
        session.getLogger().debug(packet.toString());
        ResponseMap content = packet.getContent();
        Map<String, Object> event = new HashMap<>();
        event.put("cmd", content.getString("c"));
        event.put("params", content.getChild("p"));
        // The room id and room are added only when "r" is present, so listeners may find those
        // entries missing.
        if (content.containsKey("r")) {
            int roomId = content.getInt("r");
            event.put("sourceRoom", roomId);
            event.put("room", session.getTimer().findById(roomId));
        }
        session.send(new EventWithParams("extensionResponse", event));
    }
}

/*
 * Turns a room-join response carrying an ec error code into a roomJoinError client event. The
 * event holds the code and a message formatted from the code and the ep parameters. Responses
 * without ec produce no event.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class RoomJoinErrorHandler implements ResponseHandler {
    @Override
    public void handleRoomJoin(ClientConnection tPrivConnection, ServerContext context, ServerMessage request) {
        ResponseMap map = request.getContent();
        Map<String, Object> eventDataMap = new HashMap<>();
        if (map.containsKey("ec")) {
            Short errorCode = map.getShort("ec");
            eventDataMap.put("errorMessage", ErrorMessages.format(errorCode, map.getList("ep").toArray()));
            eventDataMap.put("errorCode", errorCode);
            tPrivConnection.dispatchEvent(new ClientEvent("roomJoinError", eventDataMap));
        }
    }
}

/*
 * Resets the session, then sends it a logout event whose zoneName comes from the response's "zn"
 * field.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class ZoneLogoutHandler implements MessageHandler {

    @Override
    public void handle(ClientContext session, SystemController connection, MessageApi params) {
        ResponseMap response = params.getContent();
        
        Map<String, Object> eventData = new HashMap<String, Object>();
        
        // The reset happens before the logout event is sent.
        session.reset();
        
        eventData.put("zoneName", response.getString("zn"));
        
        session.send(new EventWithParams("logout", eventData));
    }
}

/*
 * Converts an incoming invitation message into an Invite and sends it through the client context
 * as an "invitation" event. The sender comes from the store by the "ui" index when that key is
 * present, and otherwise from the "u" option via getOrCreateUser. The Invite carries the type "t",
 * the child params "p" and the id "ii".
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class InvitationMessageHandler implements MessageHandler {
    @Override
    public void handle(ClientContext context, SystemController response, MessageApi message) {
        ResponseMap content = message.getContent();
        Map<String, Object> parameters = new HashMap<>();
        UserProfile sender = content.containsKey("ui") ? context.getStore().getAt(content.getInt("ui").intValue()) : response.getOrCreateUser(content.getOption("u"), false, null);
        short type = content.getShort("t");
        int iid = content.getInt("ii");
        ResponseMap params = content.getChild("p");
        Invite invitation = new Invite(sender, context.getUser(), type, params);
        invitation.setId(iid);
        parameters.put("invitation", invitation);
        context.send(new EventWithParams("invitation", parameters));
    }
}

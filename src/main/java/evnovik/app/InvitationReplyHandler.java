/*
 * Turns an invitation-reply message into an event sent through the client context. Without an ec
 * key it sends invitationReply with invitee, reply and data; with one it sends
 * invitationReplyError.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class InvitationReplyHandler implements MessageHandler {

    @Override
    public void handle(ClientContext context, SystemController response, MessageApi message) {
        ResponseMap map = message.getContent();

        Map<String, Object> template = new HashMap<String, Object>();

        if (!map.containsKey("ec")) {
            // The invitee comes from the store by the ui index when present, and otherwise from
            // getOrCreateUser with the u option.
            UserProfile challenger = map.containsKey("ui") ? context.getStore().getAt(map.getInt("ui")) : response.getOrCreateUser(map.getOption("u"), false, null);

            int reply = map.getByte("ri");

            ResponseMap parameters = map.getChild("p");

            template.put("invitee", challenger);
            template.put("reply", reply);
            template.put("data", parameters);

            context.send(new EventWithParams("invitationReply", template));
        } else {
            Short error = map.getShort("ec");

            // The error text is formatted from the code, with the ep strings as arguments.
            template.put("errorMessage", ErrorFormatter.format(error, map.getStringList("ep").toArray()));
            template.put("errorCode", error);

            context.send(new EventWithParams("invitationReplyError", template));
        }
    }
}

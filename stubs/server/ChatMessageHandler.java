// Stand-in game server: private messages between buddies (and to the support chat "0"). "30.31" {buddy, msg, rp2}
// sends one, "30.31-1" {buddy, id} tells that the buddy's messages were seen up to the id, "30.31-2" {buddy, id,
// msg} edits an own message, "30.31-3" {buddy, id: ids} deletes messages of the chat for both sides. Each reaches
// both sides as a message action (30.32, see Buddies); a message to a user who blocked the sender, or who is no
// buddy, is refused.
package server;

import java.util.ArrayList;

import evnovik.app.ResponseMap;

public class ChatMessageHandler implements ExtensionHandler {
    public final String cmd;

    public ChatMessageHandler(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        Buddies buddies = session.server.buddies;
        String user = session.account.name;
        String buddy = params.getString("buddy");
        switch (cmd) {
            case "30.31":
                if (Buddies.SUPPORT.equals(buddy) || buddies.areBuddies(user, buddy) && !buddies.hasBlocked(buddy, user))
                    buddies.send(user, buddy, params.getString("msg"), params.containsKey("rp2") ? params.getLong("rp2") : 0);
                break;
            case "30.31-1":
                buddies.seen(user, buddy, params.getLong("id"));
                break;
            case "30.31-2":
                buddies.edit(user, params.getLong("id"), params.getString("msg"));
                break;
            case "30.31-3":
                buddies.delete(user, buddy, new ArrayList<>(params.getLongList("id")));
                break;
        }
    }
}

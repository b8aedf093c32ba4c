// Stand-in game server: "29.33" {buddy} ends a buddyship for both sides: each gets the buddy removed (203), and
// the one who removed also "29.33" {buddy}.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class BuddyRemoveHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        Buddies buddies = session.server.buddies;
        String user = session.account.name;
        String other = params.getString("buddy");
        synchronized (buddies) {
            if (!buddies.areBuddies(user, other)) return;
            Buddies.set(buddies.buddies, user).remove(other);
            Buddies.set(buddies.buddies, other).remove(user);
            buddies.sendBuddyRemove(user, other);
            buddies.sendBuddyRemove(other, user);
        }
        Params reply = new Params();
        reply.putString("buddy", other);
        session.sendExtension("29.33", reply, -1);
    }
}

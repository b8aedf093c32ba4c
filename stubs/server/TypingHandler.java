// Stand-in game server: "30.38" {buddy, status} (typing or stopped) goes on to the buddy as "30.38" {buddy: the
// one typing, status} when he is here and does not block him.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class TypingHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        Buddies buddies = session.server.buddies;
        String user = session.account.name;
        String buddy = params.getString("buddy");
        Session other = buddies.sessionOf(buddy);
        if (other == null || !buddies.areBuddies(user, buddy) || buddies.hasBlocked(buddy, user)) return;
        Params p = new Params();
        p.putString("buddy", user);
        p.putBoolean("status", params.getBoolean("status"));
        other.sendExtension("30.38", p, -1);
    }
}

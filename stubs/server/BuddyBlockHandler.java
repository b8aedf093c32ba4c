// Stand-in game server: "29.34" {buddy} blocks a user, "29.35" {buddy} unblocks him; answered with "29.35" and
// "29.36" {buddy}. A blocked user's requests to the blocker are dropped (closed for both sides, 29.32 state 2),
// and so is what waits for the blocker from him; from then on his requests and messages to the blocker are
// refused, and if he is a buddy he sees the blocker offline (205) until the unblock. One who is no buddy is on the
// blocker's buddy list, flagged blocked, while blocked (201 on the block, 203 on the unblock).
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class BuddyBlockHandler implements ExtensionHandler {
    public final boolean block;

    public BuddyBlockHandler(boolean block) {
        this.block = block;
    }

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String other = params.getString("buddy");
        apply(session, other, block);
        Params reply = new Params();
        reply.putString("buddy", other);
        session.sendExtension(block ? "29.35" : "29.36", reply, -1);
    }

    /** The user blocks the other (or unblocks him): the block list the buddies and the room's player menu share. */
    static void apply(Session session, String other, boolean block) {
        Buddies buddies = session.server.buddies;
        String user = session.account.name;
        synchronized (buddies) {
            if (block) {
                Buddies.set(buddies.blocked, user).add(other);
                Buddies.Request request = buddies.findRequest(user, other);
                if (request != null) {
                    buddies.requests.remove(request);
                    buddies.sendRequestState(request, 2);
                }
                buddies.dropPending(user, other);
            } else {
                Buddies.set(buddies.blocked, user).remove(other);
            }
            if (!buddies.areBuddies(user, other)) {
                if (block) buddies.sendBuddyAdd(user, other);
                else buddies.sendBuddyRemove(user, other);
            }
            Session blocked = buddies.sessionOf(other);
            if (blocked != null && buddies.areBuddies(user, other)) {
                Params state = new Params();
                state.putString("bn", user);
                state.putBoolean("o", !block);
                blocked.send(205, state);
            }
        }
    }
}

// Stand-in game server: the users a user blocked from a player's menu in a room, the keys of the app's
// RemoteSettings: "51.25" {un} blocks a user (answered "51.25" {un}), "51.26" {lst} unblocks the users listed
// (answered "51.26" {lst}), and at login the user gets the whole list ("51.32" {lst}). It is the block list of the
// buddies (BuddyBlockHandler): a blocked user sees the blocker offline, and his buddy requests and messages to the
// blocker are refused.
package server;

import java.util.ArrayList;
import java.util.Collection;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class BlockList implements ExtensionHandler {
    public final boolean block;

    public BlockList(boolean block) {
        this.block = block;
    }

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        Params reply = new Params();
        if (block) {
            BuddyBlockHandler.apply(session, params.getString("un"), true);
            reply.putString("un", params.getString("un"));
        } else {
            Collection<String> users = params.getStringList("lst");
            for (String user : users) BuddyBlockHandler.apply(session, user, false);
            reply.putStringList("lst", users);
        }
        session.sendExtension(block ? "51.25" : "51.26", reply, -1);
    }

    /** After a login to Evnovik: the users he blocked. */
    static void send(Session session) {
        Buddies buddies = session.server.buddies;
        Params list = new Params();
        synchronized (buddies) {
            list.putStringList("lst", new ArrayList<>(Buddies.set(buddies.blocked, session.account.name)));
        }
        session.sendExtension("51.32", list, -1);
    }
}

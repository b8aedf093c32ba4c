// Stand-in game server: buddy requests. "29.31" {buddy: nickname} asks the user of that nickname to become a
// buddy: both sides get the new request (29.32, state 0); errors answer "29.31" {err}: 6 no such user (or he
// blocked the asker, or it is the asker himself), 7 the asker's list is full, 8 already a buddy or asked.
// "29.32" {buddy: name, accept} answers a request to the user (or, not accepting, cancels his own): both sides get
// it closed (29.32, state 1 accepted, 2 not); an accepted one makes them buddies (201 to both, online states).
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class BuddyRequestHandler implements ExtensionHandler {
    public static final int MAX_BUDDIES = 100;

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        Buddies buddies = session.server.buddies;
        String user = session.account.name;
        synchronized (buddies) {
            if (params.containsKey("accept")) answer(buddies, user, params.getString("buddy"), params.getBoolean("accept"));
            else ask(session, buddies, user, params.getString("buddy"));
        }
    }

    void ask(Session session, Buddies buddies, String user, String nickname) {
        UserStore.Account other = session.server.users.findByNickname(nickname);
        int err = 0;
        if (other == null || other.name.equals(user) || buddies.hasBlocked(other.name, user)) err = 6;
        else if (Buddies.set(buddies.buddies, user).size() >= MAX_BUDDIES) err = 7;
        else if (buddies.areBuddies(user, other.name) || buddies.findRequest(user, other.name) != null) err = 8;
        if (err != 0) {
            Params reply = new Params();
            reply.putInt("err", err);
            session.sendExtension("29.31", reply, -1);
            return;
        }
        Buddies.Request request = new Buddies.Request(user, other.name);
        buddies.requests.add(request);
        buddies.sendRequestState(request, 0);
    }

    void answer(Buddies buddies, String user, String other, boolean accept) {
        Buddies.Request request = buddies.findRequest(user, other);
        // only the one asked accepts
        if (request == null || accept && !request.receiver.equals(user)) return;
        buddies.requests.remove(request);
        buddies.sendRequestState(request, accept ? 1 : 2);
        if (!accept) return;
        Buddies.set(buddies.buddies, user).add(other);
        Buddies.set(buddies.buddies, other).add(user);
        buddies.sendBuddyAdd(user, other);
        buddies.sendBuddyAdd(other, user);
    }
}

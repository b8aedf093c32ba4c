// Stand-in game server: logout (request 2), answered with the zone left, {zn}.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class LogoutHandler implements Handler {
    @Override
    public void handle(Session session, ResponseMap params) {
        Params reply = new Params();
        reply.putString("zn", session.zone);
        session.zone = null;
        UserStore.Account account = session.account;
        session.account = null;
        if (account != null) session.server.buddies.onLogout(account.name);
        session.send(2, reply);
    }
}

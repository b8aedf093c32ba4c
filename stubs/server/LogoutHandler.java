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
        if (session.account != null) session.server.buddies.onLogout(session.account.name);
        session.account = null;
        session.send(2, reply);
    }
}

// Stand-in game server: the handshake (request 0, params api, cl, bin, rt) answered with a fresh
// session token "tk" of 32 characters (the client logs in with its first 8 as "code").
package server;

import java.util.UUID;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class HandshakeHandler implements Handler {
    @Override
    public void handle(Session session, ResponseMap params) {
        session.token = UUID.randomUUID().toString().replace("-", "");
        Params reply = new Params();
        reply.putString("tk", session.token);
        session.send(0, reply);
    }
}

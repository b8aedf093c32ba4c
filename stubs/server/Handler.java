// Stand-in game server: a handler of one SmartFox system request (by action id).
package server;

import evnovik.app.ResponseMap;

public interface Handler {
    void handle(Session session, ResponseMap params);
}

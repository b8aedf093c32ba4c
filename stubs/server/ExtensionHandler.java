// Stand-in game server: a handler of one command of the app's own protocol ("20.21", "6.9", ...);
// roomId is the room the client sent it for, or -1.
package server;

import evnovik.app.ResponseMap;

public interface ExtensionHandler {
    void handle(Session session, ResponseMap params, int roomId);
}

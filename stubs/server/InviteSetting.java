// Stand-in game server: "38.1" {status}, whether the user takes room invitations (the settings screen's invite
// switch); it is his user variable invE for the session (none: he takes them).
package server;

import evnovik.app.ResponseMap;

public class InviteSetting implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        if (session.account != null) UserVariables.set(session.server, session.account.name, "invE", params.getBoolean("status"));
    }
}

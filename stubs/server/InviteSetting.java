// Stand-in game server: "38.1" {status}, whether the user takes room invitations (the settings screen's invite
// switch), kept with his account and given as his user variable invE (none: he takes them).
package server;

import evnovik.app.ResponseMap;

public class InviteSetting implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        if (session.account == null) return;
        session.account.invitations = params.getBoolean("status");
        UserVariables.set(session.server, session.account.name, "invE", session.account.invitations);
    }
}

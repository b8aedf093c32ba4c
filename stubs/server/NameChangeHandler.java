// Stand-in game server: "name" {name}, a logged-in user changes his nickname (3 to 16 letters, digits, spaces or _,
// not another account's). Taken: the user variable name changes and "name" {name} answers; refused: no answer.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class NameChangeHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String nickname = params.getString("name");
        if (session.account == null || nickname == null || !nickname.matches("[\\p{L}\\p{N} _]{3,16}")) return;
        UserStore.Account holder = session.server.users.findByNickname(nickname);
        if (holder != null && holder != session.account) return;
        UserVariables.set(session.server, session.account.name, "name", nickname);
        Params reply = new Params();
        reply.putString("name", nickname);
        session.sendExtension("name", reply, -1);
    }
}

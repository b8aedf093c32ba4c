// Stand-in game server: "name" {name}, a logged-in user changes his nickname (3 to 16 letters, digits, spaces or _,
// not another account's). Taken: the user variable name changes and "name" {name, result: 0} answers; refused:
// "name" {result} answers, 1 when invalid, 2 when another account has it.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class NameChangeHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String nickname = params.getString("name");
        if (session.account == null || nickname == null) return;
        UserStore.Account holder = session.server.users.findByNickname(nickname);
        Params reply = new Params();
        if (!nickname.matches("[\\p{L}\\p{N} _]{3,16}")) {
            reply.putInt("result", 1);
        } else if (holder != null && holder != session.account) {
            reply.putInt("result", 2);
        } else {
            UserVariables.set(session.server, session.account.name, "name", nickname);
            reply.putString("name", nickname);
            reply.putInt("result", 0);
        }
        session.sendExtension("name", reply, -1);
    }
}

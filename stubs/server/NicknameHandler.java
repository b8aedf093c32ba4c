// Stand-in game server: sign-up command "20.23" {nickname} for the account the session verified.
// {result: 0} when taken; 1 when invalid (3 to 16 letters, digits, spaces or _) or no account was
// verified; 2 when another account has it.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class NicknameHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String nickname = params.getString("nickname");
        Params reply = new Params();
        if (session.account == null || nickname == null || !nickname.matches("[\\p{L}\\p{N} _]{3,16}")) {
            reply.putInt("result", 1);
        } else {
            UserStore.Account holder = session.server.users.findByNickname(nickname);
            if (holder != null && holder != session.account) {
                reply.putInt("result", 2);
            } else {
                session.account.nickname = nickname;
                System.out.println("Nickname: " + session.account.name + " is " + nickname);
                reply.putInt("result", 0);
            }
        }
        session.sendExtension("20.23", reply, -1);
    }
}

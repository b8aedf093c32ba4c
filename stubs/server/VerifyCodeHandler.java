// Stand-in game server: sign-up command "20.22" {code}. The code the session was sent (20.21, or the login
// of an account not verified yet) verifies the mobile number: its account (a new one named after the
// number, with a new password, when there is none) is marked verified and its credentials go back
// {result: 0, un, pw}; the session keeps the account for the nickname step. A wrong code: {result: 1}.
package server;

import java.util.UUID;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class VerifyCodeHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        Params reply = new Params();
        if (session.pendingCode == null || !session.pendingCode.equals(params.getString("code"))) {
            reply.putInt("result", 1);
        } else {
            UserStore.Account account = session.server.users.findByMobile(session.pendingMobile);
            if (account == null) {
                account = session.server.users.add(session.pendingMobile, UUID.randomUUID().toString().replace("-", ""), true);
                account.mobile = session.pendingMobile;
                account.nickname = "";
            }
            account.verified = true;
            session.account = account;
            session.pendingCode = null;
            System.out.println("Verified: " + account.mobile);
            reply.putInt("result", 0);
            reply.putString("un", account.name);
            reply.putString("pw", account.password);
        }
        session.sendExtension("20.22", reply, -1);
    }
}

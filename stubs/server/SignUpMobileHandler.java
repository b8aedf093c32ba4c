// Stand-in game server: sign-up command "20.21" {mobile: "+<country code><number>", vm: method},
// answered with {result: 0} when a verification code was sent, or the join error 1 for an invalid
// number. The code goes to the server's own output as the SMS would carry it, and stays with the
// session for the verify step.
package server;

import java.security.SecureRandom;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class SignUpMobileHandler implements ExtensionHandler {
    public final SecureRandom random = new SecureRandom();

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String mobile = params.getString("mobile");
        Params reply = new Params();
        if (mobile == null || !mobile.matches("\\+[0-9]{8,15}")) {
            reply.putInt("result", 1);
        } else {
            session.pendingMobile = mobile;
            session.pendingCode = String.format("%05d", random.nextInt(100000));
            System.out.println("SMS to " + mobile + ": Evnovik verification code " + session.pendingCode);
            reply.putInt("result", 0);
        }
        session.sendExtension("20.21", reply, -1);
    }
}

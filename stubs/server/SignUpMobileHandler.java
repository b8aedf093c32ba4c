// Stand-in game server: sign-up command "20.21" {mobile: "+<country code><number>", vm: method},
// answered with {result: 0} when a verification code was sent, or the join error 1 for an invalid
// number. The code goes to the server's own output as the SMS (vm 1) or the Telegram bot (vm 2) would
// carry it, and stays with the session for the verify step (20.22).
package server;

import java.security.SecureRandom;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class SignUpMobileHandler implements ExtensionHandler {
    public static final SecureRandom random = new SecureRandom();

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String mobile = params.getString("mobile");
        Params reply = new Params();
        if (mobile == null || !mobile.matches("\\+[0-9]{8,15}")) {
            reply.putInt("result", 1);
        } else {
            sendCode(session, mobile, params.containsKey("vm") && params.getInt("vm") == 2 ? "Telegram" : "SMS");
            reply.putInt("result", 0);
        }
        session.sendExtension("20.21", reply, -1);
    }

    /** A new code for the mobile number, kept with the session and printed where the message would go. */
    public static void sendCode(Session session, String mobile, String method) {
        session.pendingMobile = mobile;
        session.pendingCode = String.format("%05d", random.nextInt(100000));
        System.out.println(method + " to " + mobile + ": Evnovik verification code " + session.pendingCode);
    }
}

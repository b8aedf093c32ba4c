// Stand-in game server: login (request 1: zn, un, pw, p). Zone "EvnovikRegister" takes anyone as a
// guest for the sign-up steps. Zone "Evnovik" checks the user store: unknown user name -> error 2,
// wrong password -> 3, not verified -> 100 (the codes the client reads; a verification code is then
// sent to the account's mobile, for the verify step); else the user array
// [id, name, privilegeId, playerId, variables] with the variables name (nickname), photo, mobile,
// point<game>, viptime and vipB (and vban for a user banned from voice chat). Errors are {ec: code,
// ep: [parameters]}.
package server;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

public class LoginHandler implements Handler {
    @Override
    public void handle(Session session, ResponseMap params) {
        String zone = params.getString("zn");
        String name = params.getString("un");
        ValueList vars = new ValueList();
        if ("EvnovikRegister".equals(zone)) {
            session.userId = session.server.nextUserId.getAndIncrement();
            session.userName = "Guest#" + session.userId;
        } else if ("Evnovik".equals(zone)) {
            UserStore.Account account = session.server.users.find(name);
            if (account == null) {
                error(session, 2, name);
                return;
            }
            if (!account.password.equals(params.getString("pw"))) {
                error(session, 3, name);
                return;
            }
            if (!account.verified) {
                SignUpMobileHandler.sendCode(session, account.mobile, "SMS");
                error(session, 100, name);
                return;
            }
            session.account = account;
            session.userId = session.server.nextUserId.getAndIncrement();
            session.userName = account.name;
            vars.add(variable("name", account.nickname)).add(variable("photo", account.photo))
                    .add(variable("mobile", account.mobile));
            account.points.forEach((game, points) -> vars.add(variable("point" + game, points)));
            vars.add(variable("viptime", account.vipTime)).add(variable("vipB", account.vipBadge));
            if (account.voiceBan != 0) vars.add(variable("vban", account.voiceBan));
            if (!account.invitations) vars.add(variable("invE", false));
        } else {
            error(session, 1, zone);
            return;
        }
        session.zone = zone;
        System.out.println("Login: " + session.userName + " in " + zone);
        Params reply = new Params();
        reply.putString("zn", zone);
        reply.putOption("u", new ValueList().add(session.userId).add(session.userName).add((short) 0).add((short) -1).add(vars));
        session.send(1, reply);
        if (session.account != null) session.server.buddies.onLogin(session);
        if (session.account != null) session.server.vip.sendPlans(session);
        if (session.account != null) session.server.texts.send(session);
        if (session.account != null) BlockList.send(session);
    }

    /** A variable array [name, type, value]; the type is left to the value. */
    public static ValueList variable(String name, Object value) {
        return new ValueList().add(name).add((byte) -1).add(value);
    }

    static void error(Session session, int code, String param) {
        Params reply = new Params();
        reply.putShort("ec", (short) code);
        reply.putOption("ep", new ValueList().add(String.valueOf(param)));
        session.send(1, reply);
        if (session.account != null) session.server.buddies.onLogin(session);
    }
}

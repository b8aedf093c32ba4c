// Stand-in game server: SmartFox invitations. Request 300 {ul: invited users (names or user ids), t: seconds to
// answer, p: parameters (the room)} reaches each invited user who is here as 300 {u: the inviter's user array,
// t, ii: invitation id, p}; request 301 {i: invitation id, r: 0 accept / 1 refuse, p} reaches the inviter as
// 301 {u: the invited user's array, ri: reply, p}. A user who takes no invitations (invE) gets none.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

public class InvitationHandler implements Handler {
    public final boolean reply;
    /** Open invitations by id: {inviter, invited} sessions. */
    public static final Map<Integer, Session[]> open = new ConcurrentHashMap<>();
    public static final AtomicInteger nextId = new AtomicInteger(1);

    public InvitationHandler(boolean reply) {
        this.reply = reply;
    }

    static ValueList userArray(Session s) {
        ValueList vars = new ValueList().add(LoginHandler.variable("name", s.account.nickname));
        return new ValueList().add(s.userId).add(s.userName).add((short) 0).add((short) -1).add(vars);
    }

    @Override
    public void handle(Session session, ResponseMap params) {
        if (reply) {
            Session[] sides = open.remove(params.getInt("i"));
            if (sides == null || sides[1] != session) return;
            Params p = new Params();
            p.putOption("u", userArray(session));
            p.putByte("ri", params.getByte("r"));
            p.putChild("p", params.containsKey("p") ? params.getChild("p") : new Params());
            sides[0].send(301, p);
            return;
        }
        ValueList invited = params.getOption("ul");
        for (int i = 0; i < invited.size(); i++) {
            Object who = invited.getElement(i);
            for (Session s : session.server.sessions) {
                if (s.account == null || !(who instanceof String ? s.userName.equals(who) : ((Number) who).intValue() == s.userId)) continue;
                if (!s.account.invitations) continue;
                int id = nextId.getAndIncrement();
                open.put(id, new Session[]{session, s});
                Params p = new Params();
                p.putOption("u", userArray(session));
                // The answer time is only passed on; an unanswered invitation here stays open,
                // unlike SmartFox, which expires it after these seconds.
                p.putShort("t", params.getShort("t"));
                p.putInt("ii", id);
                p.putChild("p", params.containsKey("p") ? params.getChild("p") : new Params());
                s.send(300, p);
            }
        }
    }
}

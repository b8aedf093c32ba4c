// Stand-in game server: a change of a user's variables (its nickname, photo, mobile, points) goes to
// the user as the SmartFox user-variables update (action 12: u, vv).
package server;

import evnovik.app.Params;
import evnovik.app.ValueList;

public final class UserVariables {
    /** Sets a variable of every session of the user (a null value removes it) and tells him. */
    public static void set(GameServer server, String userName, String name, Object value) {
        for (Session session : server.sessions) {
            if (userName.equals(session.userName)) set(session, name, value);
        }
    }

    public static void set(Session user, String name, Object value) {
        if (user.account != null) {
            if (name.equals("name")) user.account.nickname = (String) value;
            else if (name.equals("photo")) user.account.photo = (String) value;
            else if (name.startsWith("point") && value != null) user.account.points.put(name.substring(5), (Integer) value);
        }
        Params p = new Params();
        p.putInt("u", user.userId);
        p.putOption("vv", new ValueList().add(LoginHandler.variable(name, value)));
        // Only he is told; SmartFox also tells users in his rooms.
        user.send(12, p);
    }
}

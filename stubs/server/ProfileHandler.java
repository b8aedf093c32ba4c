// Stand-in game server: a user's profile in a game. "37" {buddy: user name, game} is answered with "37" {game,
// image (his avatar), name (nickname), point (his points in the game), wPoint (this week's), leaves (games he
// left)}; an unknown user gets no answer.
package server;

import java.util.List;
import java.util.Map;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class ProfileHandler implements ExtensionHandler {
    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        UserStore.Account user = session.server.users.find(params.getString("buddy"));
        if (user == null) return;
        String game = params.getString("game");
        List<Map<String, Integer>> weeks = session.server.rankings.weeks.get(game);
        Params reply = new Params();
        reply.putString("game", game);
        reply.putString("image", user.photo);
        reply.putString("name", user.nickname);
        reply.putInt("point", user.points.getOrDefault(game, 0));
        reply.putInt("wPoint", weeks == null ? 0 : weeks.get(0).getOrDefault(user.name, 0));
        reply.putInt("leaves", user.leaves);
        session.sendExtension("37", reply, -1);
    }
}

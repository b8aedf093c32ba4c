// Stand-in game server: the weekly points of each game's players, for the ranking ("41.1" {game} ->
// "41.1" {game, w0: this week's rows, w1: last week's rows}, a row {un, name, p}, most points first).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

public class Rankings implements ExtensionHandler {
    public final GameServer server;
    /** Per game, this week's (0) and last week's (1) points per user name. */
    public final Map<String, List<Map<String, Integer>>> weeks = new ConcurrentHashMap<>();

    public Rankings(GameServer server) {
        this.server = server;
    }

    /** Adds points to a user's week (0 this week, 1 last week) in a game. */
    public void add(String game, int week, String userName, int points) {
        List<Map<String, Integer>> both = weeks.computeIfAbsent(game, g -> List.of(new ConcurrentHashMap<>(), new ConcurrentHashMap<>()));
        both.get(week).merge(userName, points, Integer::sum);
    }

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String game = params.getString("game");
        List<Map<String, Integer>> both = weeks.get(game);
        Params reply = new Params();
        reply.putString("game", game);
        reply.putOption("w0", rows(both == null ? Map.of() : both.get(0)));
        reply.putOption("w1", rows(both == null ? Map.of() : both.get(1)));
        session.sendExtension("41.1", reply, -1);
    }

    ValueList rows(Map<String, Integer> week) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(week.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        ValueList rows = new ValueList();
        for (Map.Entry<String, Integer> entry : entries) {
            UserStore.Account account = server.users.find(entry.getKey());
            Params row = new Params();
            row.putString("un", entry.getKey());
            row.putString("name", account != null ? account.nickname : entry.getKey());
            row.putInt("p", entry.getValue());
            rows.add(row);
        }
        return rows;
    }
}

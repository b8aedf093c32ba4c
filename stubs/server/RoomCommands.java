// Stand-in game server: what the users of a room do in it. Sitting (request 17 {r, p: player id =
// seat + 1} -> 17 {r, u, p} to the room; refused while the game runs or the seat is taken), the room
// chat (request 20 {r, m, p} -> 20 {r, u, m, p + id} to the room), the host's settings (request 11
// {r, vv}), and the room's commands: "6.9" {ready} sets or clears the user's variable "ready" (12 to
// the room), "6.990" the host starts the game, "6.7" {pid} the host kicks a user out (he may not come
// back), "6.8" a player gives up his seat in the running game. A game starts (room variable
// "started") when the host asks and every seated user is ready, or when every seat is taken by a
// ready user; starting clears the ready flags. A running game with fewer than two players left ends
// ("started" removed). The game itself is the games' part (Matches).
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

public class RoomCommands {
    public final Rooms rooms;

    public RoomCommands(Rooms rooms) {
        this.rooms = rooms;
    }

    /** Request 17: the user sits on a chair. */
    public void sit(Session session, ResponseMap params) {
        Rooms.Room room = rooms.rooms.get(params.getInt("r"));
        if (room == null || !room.users.contains(session) || room.isStarted() || room.players.containsKey(session)) return;
        int playerId = params.getShort("p");
        if (playerId < 1 || playerId > room.seats || room.players.containsValue(playerId)) return;
        room.players.put(session, playerId);
        Params p = new Params();
        p.putInt("r", room.id);
        p.putInt("u", session.userId);
        p.putShort("p", (short) playerId);
        room.send(17, p);
        rooms.countChanged(room);
    }

    /** Request 20: a line of the room chat goes to everybody in the room, with its id. */
    public void message(Session session, ResponseMap params) {
        Rooms.Room room = rooms.rooms.get(params.getInt("r"));
        if (room == null || !room.users.contains(session)) return;
        Params data = new Params();
        if (params.containsKey("p")) {
            ResponseMap extra = params.getChild("p");
            if (extra.containsKey("rp")) data.putLong("rp", extra.getLong("rp"));
        }
        data.putLong("id", room.nextMessageId.getAndIncrement());
        Params p = new Params();
        p.putInt("r", room.id);
        p.putInt("u", session.userId);
        p.putString("m", params.getString("m"));
        p.putChild("p", data);
        room.send(20, p);
    }

    /** Request 11: the host changes the room's settings. */
    public void setVariables(Session session, ResponseMap params) {
        Rooms.Room room = rooms.rooms.get(params.getInt("r"));
        if (room == null || !session.userName.equals(room.host())) return;
        Map<String, Object> changes = new LinkedHashMap<>();
        ValueList vars = params.getOption("vv");
        for (int i = 0; i < vars.size(); i++) {
            ValueList v = vars.getArray(i);
            String name = v.getString(0);
            if (!name.equals("host") && !name.equals("started")) changes.put(name, v.getElement(2));
        }
        rooms.setVariables(room, changes);
    }

    /** "6.9": the user is ready, or no longer. */
    public void ready(Session session, ResponseMap params, int roomId) {
        Rooms.Room room = rooms.rooms.get(roomId);
        if (room == null || !room.players.containsKey(session) || room.isStarted()) return;
        boolean ready = params.getBoolean("ready");
        if (ready) room.ready.add(session);
        else room.ready.remove(session);
        Params p = new Params();
        p.putInt("u", session.userId);
        p.putOption("vv", new ValueList().add(LoginHandler.variable("ready", ready ? Boolean.TRUE : null)));
        room.send(12, p);
        if (room.players.size() == room.seats && allReady(room)) start(room);
    }

    /** "6.990": the host starts the game once every seated user is ready. */
    public void start(Session session, ResponseMap params, int roomId) {
        Rooms.Room room = rooms.rooms.get(roomId);
        if (room == null || !session.userName.equals(room.host()) || room.isStarted() || room.players.isEmpty() || !allReady(room)) return;
        start(room);
    }

    static boolean allReady(Rooms.Room room) {
        return room.ready.containsAll(room.players.keySet());
    }

    void start(Rooms.Room room) {
        room.ready.clear();
        rooms.setVariables(room, Collections.singletonMap("started", true));
        rooms.server.matches.start(room);
    }

    /** "6.7": the host puts a user out of the room; he may not come back. */
    public void kick(Session session, ResponseMap params, int roomId) {
        Rooms.Room room = rooms.rooms.get(roomId);
        if (room == null || !session.userName.equals(room.host())) return;
        int userId = params.getInt("pid");
        for (Session user : room.users) {
            if (user.userId != userId || user == session) continue;
            room.kicked.add(user.userName);
            rooms.leave(user, room);
        }
    }

    /** "6.8": a player gives up his seat in the running game. */
    public void exit(Session session, ResponseMap params, int roomId) {
        Rooms.Room room = rooms.rooms.get(roomId);
        if (room == null || !room.isStarted() || room.players.remove(session) == null) return;
        Params p = new Params();
        p.putInt("r", room.id);
        p.putInt("u", session.userId);
        room.send(18, p);
        rooms.countChanged(room);
        gameLeft(rooms, room, session);
    }

    /** A player left the running game: he loses its match; with fewer than two left it ends. */
    static void gameLeft(Rooms rooms, Rooms.Room room, Session session) {
        rooms.server.matches.left(room, session);
        if (room.isStarted() && room.players.size() < 2) rooms.setVariables(room, Collections.singletonMap("started", null));
    }
}

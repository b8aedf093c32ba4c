// Stand-in game server: the game rooms. Each game's rooms form the room group named by the game's
// label; a client subscribes to a group (request 15 {g} -> 15 {g, rl: room arrays}) and hears of its
// rooms coming (6 {r}), going (1003 {r}), their variables (11 {r, vv}) and user counts (1001 {r, uc,
// sc}). The app's LeaveRoomRequest names either the room to leave or, from the lobby's close, the
// group to unsubscribe (request 14 {n} -> 1004 {r, u} to the room, or 16 {g}).
// A room is made by extension "5" {game, level, lock, chat, voice, params, seats}: its settings become
// its variables (game, level, lock, chat, voice, muted, params, host; and the address and password of
// its voice channel on the voice relay: vhost, vport, vpass), and the creator joins it. A join
// (request 4 {n, p, rl, sp}) enters the user as a spectator -> 4 {r, ul: user arrays} and 1000 {r, u}
// to the others; refused with {ec, ep}: 1 blocked by the host, 2 kicked from the room before, 20 full, 19 no such room. The room is the room array [id, name, group, isGame, isHidden, isPasswordProtected,
// players, seats, variables, spectators, maxSpectators], a user the user array [id, name, privilege,
// playerId, variables].
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

public class Rooms {
    public static final int MAX_SPECTATORS = 10;

    public static class Room {
        public final int id;
        public final String name;
        public final String group;
        public final int seats;
        public final Map<String, Object> vars = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<Session> users = new CopyOnWriteArrayList<>();
        /** The seated users and their player ids (seat + 1). */
        public final Map<Session, Integer> players = new ConcurrentHashMap<>();
        public final Set<Session> ready = ConcurrentHashMap.newKeySet();
        /** The users the host kicked out: they may not come back. */
        public final Set<String> kicked = ConcurrentHashMap.newKeySet();
        public final AtomicInteger nextMessageId = new AtomicInteger(1);

        Room(int id, String name, String group, int seats) {
            this.id = id;
            this.name = name;
            this.group = group;
            this.seats = seats;
        }

        public boolean isStarted() {
            return vars.containsKey("started");
        }

        public String host() {
            return (String) vars.get("host");
        }

        ValueList toArray() {
            ValueList variables = new ValueList();
            synchronized (vars) {
                vars.forEach((name, value) -> variables.add(LoginHandler.variable(name, value)));
            }
            return new ValueList().add(id).add(name).add(group).add(true).add(false).add(false)
                    .add((short) players.size()).add((short) seats).add(variables)
                    .add((short) (users.size() - players.size())).add((short) MAX_SPECTATORS);
        }

        /** The user array of a user of this room, with his seat and his variables. */
        ValueList userArray(Session user) {
            ValueList variables = new ValueList();
            if (user.account != null) {
                variables.add(LoginHandler.variable("name", user.account.nickname))
                        .add(LoginHandler.variable("photo", user.account.photo));
                user.account.points.forEach((game, points) -> variables.add(LoginHandler.variable("point" + game, points)));
            }
            if (ready.contains(user)) variables.add(LoginHandler.variable("ready", true));
            return new ValueList().add(user.userId).add(user.userName).add((short) 0)
                    .add((short) players.getOrDefault(user, -1).intValue()).add(variables);
        }

        /** Sends a system message to every user of the room. */
        public void send(int action, Params params) {
            for (Session user : users) user.send(action, params);
        }
    }

    public final GameServer server;
    public final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    /** The room groups each client subscribes to. */
    public final Map<Session, Set<String>> subscriptions = new ConcurrentHashMap<>();
    public final AtomicInteger nextRoomId = new AtomicInteger(1);

    public Rooms(GameServer server) {
        this.server = server;
    }

    public Room find(String name) {
        for (Room room : rooms.values()) if (room.name.equals(name)) return room;
        return null;
    }

    public Room roomOf(Session user) {
        for (Room room : rooms.values()) if (room.users.contains(user)) return room;
        return null;
    }

    /** Sends a system message to every client subscribed to the room's group. */
    void toGroup(Room room, int action, Params params) {
        subscriptions.forEach((session, groups) -> {
            if (groups.contains(room.group)) session.send(action, params);
        });
    }

    /** Tells the room's users and the lobby how many sit and watch in it. */
    void countChanged(Room room) {
        Params p = new Params();
        p.putInt("r", room.id);
        p.putShort("uc", (short) room.players.size());
        p.putShort("sc", (short) (room.users.size() - room.players.size()));
        toGroup(room, 1001, p);
    }

    /** Sets (a null value removes) variables of the room and tells its users and the lobby. */
    public void setVariables(Room room, Map<String, Object> changes) {
        ValueList changed = new ValueList();
        changes.forEach((name, value) -> {
            if (value == null) room.vars.remove(name);
            else room.vars.put(name, value);
            changed.add(LoginHandler.variable(name, value));
        });
        Params p = new Params();
        p.putInt("r", room.id);
        p.putOption("vv", changed);
        for (Session user : room.users) {
            Set<String> groups = subscriptions.get(user);
            if (groups == null || !groups.contains(room.group)) user.send(11, p);
        }
        toGroup(room, 11, p);
    }

    /** Request 15: the client subscribes to a game's room group and gets its rooms. */
    public void subscribe(Session session, ResponseMap params) {
        String group = params.getString("g");
        subscriptions.computeIfAbsent(session, s -> ConcurrentHashMap.newKeySet()).add(group);
        ValueList list = new ValueList();
        for (Room room : rooms.values()) if (room.group.equals(group)) list.add(room.toArray());
        Params p = new Params();
        p.putString("g", group);
        p.putOption("rl", list);
        session.send(15, p);
    }

    /** Request 14: leaves the room of the name, or unsubscribes the group of the name. */
    public void leave(Session session, ResponseMap params) {
        String name = params.getString("n");
        Room room = find(name);
        if (room != null && room.users.contains(session)) {
            leave(session, room);
            return;
        }
        Set<String> groups = subscriptions.get(session);
        if (groups != null && groups.remove(name)) {
            Params p = new Params();
            p.putString("g", name);
            session.send(16, p);
        }
    }

    /** Takes the user out of the room: its users hear of it; the host's place passes on; an empty room goes. */
    public void leave(Session session, Room room) {
        Params p = new Params();
        p.putInt("r", room.id);
        p.putInt("u", session.userId);
        room.send(1004, p);
        room.users.remove(session);
        room.players.remove(session);
        room.ready.remove(session);
        server.buddies.inRoom(session, null);
        if (room.users.isEmpty()) {
            rooms.remove(room.id);
            Params removed = new Params();
            removed.putInt("r", room.id);
            toGroup(room, 1003, removed);
            return;
        }
        countChanged(room);
        if (session.userName.equals(room.host())) setVariables(room, Collections.singletonMap("host", room.users.get(0).userName));
        RoomCommands.gameLeft(this, room, session);
    }

    /** The client went away: it leaves its room and its subscriptions. */
    public void disconnected(Session session) {
        subscriptions.remove(session);
        Room room = roomOf(session);
        if (room != null) leave(session, room);
    }

    /** Extension "5": makes a room of the game with the settings, and the creator joins it. */
    public void create(Session session, ResponseMap params, int roomId) {
        String game = params.getString("game");
        int id = nextRoomId.getAndIncrement();
        String owner = session.account != null ? session.account.nickname : session.userName;
        Room room = new Room(id, owner + " #" + id, game, params.containsKey("seats") ? params.getInt("seats") : 2);
        List<String> values = new ArrayList<>();
        ValueList list = params.getOption("params");
        for (int i = 0; list != null && i < list.size(); i++) values.add(String.valueOf(list.getElement(i)));
        room.vars.put("game", game);
        room.vars.put("level", params.getInt("level"));
        room.vars.put("lock", params.getBoolean("lock"));
        room.vars.put("chat", params.getBoolean("chat"));
        room.vars.put("voice", params.getBoolean("voice"));
        room.vars.put("muted", "");
        room.vars.put("vhost", server.voice.getHost());
        room.vars.put("vport", server.voice.getPort());
        room.vars.put("vpass", java.util.UUID.randomUUID().toString());
        room.vars.put("params", String.join(",", values));
        room.vars.put("host", session.userName);
        rooms.put(id, room);
        Params added = new Params();
        added.putOption("r", room.toArray());
        toGroup(room, 6, added);
        Room current = roomOf(session);
        join(session, room, current);
    }

    /** Request 4: joins the room of the name as a spectator, leaving the room of id rl. */
    public void join(Session session, ResponseMap params) {
        Room room = find(params.getString("n"));
        if (room == null) {
            refuse(session, 19, params.getString("n"));
            return;
        }
        if (room.kicked.contains(session.userName)) {
            refuse(session, 2, room.name);
            return;
        }
        if (server.buddies.hasBlocked(room.host(), session.userName)) {
            refuse(session, 1, room.name);
            return;
        }

        if (room.users.size() >= room.seats + MAX_SPECTATORS) {
            refuse(session, 20, room.name);
            return;
        }
        join(session, room, rooms.get(params.getInt("rl")));
    }

    void join(Session session, Room room, Room current) {
        if (current != null && current != room && current.users.contains(session)) leave(session, current);
        Params entered = new Params();
        entered.putInt("r", room.id);
        entered.putOption("u", room.userArray(session));
        room.send(1000, entered);
        room.users.add(session);
        server.buddies.inRoom(session, room.name);
        ValueList users = new ValueList();
        for (Session user : room.users) users.add(room.userArray(user));
        Params p = new Params();
        p.putOption("r", room.toArray());
        p.putOption("ul", users);
        session.send(4, p);
        countChanged(room);
    }

    static void refuse(Session session, int code, String param) {
        Params p = new Params();
        p.putShort("ec", (short) code);
        p.putOption("ep", new ValueList().add(param));
        session.send(4, p);
    }
}

// Stand-in for the SmartFox client's SystemController: hands each server message (by action id) to
// its handler, which updates the client's users and rooms and raises the event the app listens for.
// The first-commit handlers (ZoneLogoutHandler, RoomJoinHandler, UserExitHandler, UserExitRoomHandler,
// InvitationMessageHandler, InvitationReplyHandler) do their own messages; the rest are written here from the events and parameters that the app reads.
package evnovik.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemController {
    public final SmartFox client;
    public final Map<Integer, MessageHandler> handlers = new HashMap<>();

    public SystemController(SmartFox client) {
        this.client = client;
        handlers.put(0, (c, r, m) -> onHandshake(m.getContent()));
        handlers.put(1, (c, r, m) -> onLogin(m.getContent()));
        handlers.put(2, new ZoneLogoutHandler());
        handlers.put(4, new RoomJoinHandler());
        handlers.put(6, (c, r, m) -> onRoomAdd(m.getContent()));
        handlers.put(8, (c, r, m) -> onRoomNameChange(m.getContent()));
        handlers.put(11, (c, r, m) -> onRoomVariables(m.getContent()));
        handlers.put(12, (c, r, m) -> onUserVariables(m.getContent()));
        handlers.put(15, (c, r, m) -> onGroupSubscribe(m.getContent()));
        handlers.put(16, (c, r, m) -> onGroupUnsubscribe(m.getContent()));
        handlers.put(17, (c, r, m) -> onPlayerChange(m.getContent(), true));
        handlers.put(18, (c, r, m) -> onPlayerChange(m.getContent(), false));
        handlers.put(20, (c, r, m) -> onPublicMessage(m.getContent()));
        handlers.put(200, (c, r, m) -> onBuddyListInit(m.getContent()));
        handlers.put(201, (c, r, m) -> onBuddyAdd(m.getContent()));
        handlers.put(203, (c, r, m) -> onBuddyRemove(m.getContent()));
        handlers.put(204, (c, r, m) -> onBuddyVariables(m.getContent(), false));
        handlers.put(205, (c, r, m) -> onBuddyVariables(m.getContent(), true));
        handlers.put(300, new InvitationMessageHandler());
        handlers.put(301, new InvitationReplyHandler());
        handlers.put(1000, (c, r, m) -> onUserEnterRoom(m.getContent()));
        handlers.put(1001, (c, r, m) -> onUserCountChange(m.getContent()));
        handlers.put(1002, new UserExitRoomHandler());
        handlers.put(1003, (c, r, m) -> onRoomRemove(m.getContent()));
        handlers.put(1004, new UserExitHandler());
        handlers.put(1005, (c, r, m) -> client.lostReason = m.getContent().getString("dr"));
    }

    public void handleMessage(MessageApi message) {
        MessageHandler handler = handlers.get(message.getId());
        if (handler == null) client.getLogger().warn("No handler for server message " + message.getId());
        else handler.handle(client, this, message);
    }

    /**
     * The user of a user array [id, name, privilegeId, playerId, variables]: the known one with its
     * variables refreshed, else a new one, kept by the user manager when addToGlobal.
     */
    public UserProfile getOrCreateUser(ValueList array, boolean addToGlobal, GroupManager room) {
        int id = array.getInt(0);
        UserProfile user = knownUser(id);
        if (user == null) {
            user = new UserProfile(id, array.getString(1), false);
            user.manager = client.getStore();
            if (addToGlobal) client.getStore().add(user);
        }
        user.privilegeId = array.getShort(2);
        if (room != null) user.setPlayerId(array.getShort(3), room);
        ValueList vars = array.getArray(4);
        for (int i = 0; i < vars.size(); i++) user.setVariable(UserVariable.fromArray(vars.getArray(i)));
        return user;
    }

    UserProfile knownUser(int id) {
        UserProfile self = client.getUser();
        return self != null && self.getId() == id ? self : client.getStore().getAt(id);
    }

    public GroupManager addRoom(ValueList array) {
        RoomEntry room = new RoomEntry(array);
        room.setListener(client.getTimer());
        return client.getTimer().merge(room, true);
    }

    void raise(String name, Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        client.send(new EventWithParams(name, params));
    }

    void onHandshake(ResponseMap p) {
        client.setSessionToken(p.getString("tk"));
        client.connecting = false;
        raise("connection", "success", true);
    }

    void onLogin(ResponseMap p) {
        if (p.containsKey("ec")) {
            Short code = p.getShort("ec");
            Object[] args = p.containsKey("ep") ? p.getStringList("ep").toArray() : new Object[0];
            raise("loginError", "errorMessage", ErrorFormatter.format(code, args), "errorCode", code);
            return;
        }
        ValueList array = p.getOption("u");
        UserProfile self = new UserProfile(array.getInt(0), array.getString(1), true);
        self.manager = client.getStore();
        client.getStore().add(self);
        client.setUser(self);
        getOrCreateUser(array, true, null);
        client.zone = p.getString("zn");
        if (p.containsKey("rl")) {
            ValueList rooms = p.getOption("rl");
            for (int i = 0; i < rooms.size(); i++) addRoom(rooms.getArray(i));
        }
        raise("login", "user", self, "zone", client.zone, "data", p.containsKey("p") ? p.getChild("p") : new Params());
    }

    void onRoomAdd(ResponseMap p) {
        raise("roomAdd", "room", addRoom(p.getOption("r")));
    }

    void onRoomRemove(ResponseMap p) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        if (room == null) return;
        client.getTimer().remove(room);
        raise("roomRemove", "room", room);
    }

    void onRoomNameChange(ResponseMap p) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        if (room == null) return;
        String oldName = room.getName();
        client.getTimer().rename(room, p.getString("n"));
        raise("roomNameChange", "room", room, "oldName", oldName);
    }

    void onRoomVariables(ResponseMap p) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        if (room == null) return;
        List<String> changed = new ArrayList<>();
        ValueList vars = p.getOption("vv");
        for (int i = 0; i < vars.size(); i++) {
            RoomVariable variable = RoomVariable.fromArray(vars.getArray(i));
            room.addItem(variable);
            changed.add(variable.getName());
        }
        raise("roomVariablesUpdate", "room", room, "changedVars", changed);
    }

    void onUserVariables(ResponseMap p) {
        int id = p.getInt("u");
        UserProfile user = knownUser(id);
        if (user == null) return;
        List<String> changed = new ArrayList<>();
        ValueList vars = p.getOption("vv");
        for (int i = 0; i < vars.size(); i++) {
            UserVariable variable = UserVariable.fromArray(vars.getArray(i));
            user.setVariable(variable);
            changed.add(variable.getName());
        }
        raise("userVariablesUpdate", "user", user, "changedVars", changed);
    }

    void onGroupSubscribe(ResponseMap p) {
        String group = p.getString("g");
        if (!client.getTimer().hasGroup(group)) ((EntityRegistry) client.getTimer()).addGroup(group);
        List<GroupManager> newRooms = new ArrayList<>();
        ValueList rooms = p.getOption("rl");
        for (int i = 0; i < rooms.size(); i++) newRooms.add(addRoom(rooms.getArray(i)));
        raise("roomGroupSubscribe", "groupId", group, "newRooms", newRooms);
    }

    void onGroupUnsubscribe(ResponseMap p) {
        String group = p.getString("g");
        client.getTimer().removeGroup(group);
        raise("roomGroupUnsubscribe", "groupId", group);
    }

    void onPlayerChange(ResponseMap p, boolean toPlayer) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        UserProfile user = room == null ? null : room.getEntryAt(p.getInt("u"));
        if (user == null) return;
        if (toPlayer) {
            int playerId = p.getShort("p");
            user.setPlayerId(playerId, room);
            raise("spectatorToPlayer", "room", room, "user", user, "playerId", playerId);
        } else {
            user.setPlayerId(-1, room);
            raise("playerToSpectator", "room", room, "user", user);
        }
    }

    void onPublicMessage(ResponseMap p) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        if (room == null) return;
        UserProfile sender = room.getEntryAt(p.getInt("u"));
        raise("publicMessage", "room", room, "sender", sender, "message", p.getString("m"),
                "data", p.containsKey("p") ? p.getChild("p") : null);
    }

    void onUserEnterRoom(ResponseMap p) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        if (room == null) return;
        UserProfile user = getOrCreateUser(p.getOption("u"), true, room);
        room.addEntry(user);
        raise("userEnterRoom", "user", user, "room", room);
    }

    void onUserCountChange(ResponseMap p) {
        GroupManager room = client.getTimer().findById(p.getInt("r"));
        if (room == null) return;
        int users = p.getShort("uc");
        int spectators = p.containsKey("sc") ? p.getShort("sc") : 0;
        room.setCount(users);
        ((RoomEntry) room).spectatorCount = spectators;
        raise("userCountChange", "room", room, "uCount", users, "sCount", spectators);
    }

    static List<BuddyVar> buddyVariables(ValueList arrays) {
        List<BuddyVar> list = new ArrayList<>();
        for (int i = 0; i < arrays.size(); i++) list.add(BuddyVar.fromTlv(arrays.getArray(i)));
        return list;
    }

    void onBuddyListInit(ResponseMap p) {
        BuddyRegistry buddies = client.getBuddyRegistry();
        buddies.clearItems();
        ValueList list = p.getOption("bl");
        for (int i = 0; i < list.size(); i++) buddies.addItem(SFSBuddy.deserialize(list.getArray(i)));
        buddies.addProperties(buddyVariables(p.getOption("mv")));
        if (p.containsKey("bs")) buddies.setTags(new ArrayList<>(p.getStringList("bs")));
        buddies.setOnlineFlag(true);
        raise("buddyListInit", "buddyList", buddies.getItems(), "myVariables", buddies.getProperties());
    }

    void onBuddyAdd(ResponseMap p) {
        BuddyRecord buddy = SFSBuddy.deserialize(p.getOption("bl"));
        client.getBuddyRegistry().addItem(buddy);
        raise("buddyAdd", "buddy", buddy);
    }

    void onBuddyRemove(ResponseMap p) {
        BuddyRecord buddy = client.getBuddyRegistry().removeItem(p.getString("bn"));
        if (buddy != null) raise("buddyRemove", "buddy", buddy);
    }

    /** A buddy's (or the user's own) variables or online state: {bn, bv: variables} or {bn, o}. */
    void onBuddyVariables(ResponseMap p, boolean onlineState) {
        String name = p.getString("bn");
        boolean isItMe = client.getUser() != null && client.getUser().getName().equals(name);
        BuddyRecord buddy = isItMe ? null : client.getBuddyRegistry().getItem(name);
        if (!isItMe && buddy == null) return;
        List<BuddyVar> vars = onlineState ? List.of(new BuddyVar("$__BV_ONLINE__", p.getBoolean("o")))
                : buddyVariables(p.getOption("bv"));
        if (isItMe) client.getBuddyRegistry().addProperties(vars);
        else buddy.setVariables(vars);
        if (onlineState) {
            raise("buddyOnlineStateChange", "buddy", buddy, "isItMe", isItMe);
        } else {
            List<String> changed = new ArrayList<>();
            for (BuddyVar v : vars) changed.add(v.getName());
            raise("buddyVariablesUpdate", "buddy", buddy, "isItMe", isItMe, "changedVars", changed);
        }
    }
}

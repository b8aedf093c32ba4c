// Stand-in game server: the buddy side of the accounts. Per user it keeps the buddies, the buddy requests
// (by and to him), the users he blocked, and the private messages with what is still to reach him while he is
// away, and the room each one is in. It pushes the SmartFox buddy messages the client's buddy manager reads (200
// list init, 201 add, 203 remove, 204 variables, 205 online state) and the app's own buddy commands (29.*, 30.*).
//
// A buddy array is [id, name, blocked, variables, authorized] with the variables $__BV_ONLINE__,
// $__BV_NICKNAME__, photo and game (the room he is in, "" for none). A request is {sender, receiver, buddy (nickname of the other side), photo
// (his avatar), time}. A message is {id, from, to, msg, time, status, sys, edit, rp2, and media for a file}; a message action
// (30.32) is {action-t, from, id, data}: 0 send (data: the message), 1 seen, 2 delete (data: the ids),
// 3 edit (data: the new text), 4 delivered.
package server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import evnovik.app.Params;
import evnovik.app.ValueList;

public class Buddies {
    /** The user name of the support team's chat. */
    public static final String SUPPORT = "0";
    public static final int SEND = 0, SEEN = 1, DELETE = 2, EDIT = 3, DELIVERED = 4;
    public static final int SENT_STATE = 1, DELIVERED_STATE = 2, SEEN_STATE = 3;

    public static class Request {
        public final String sender, receiver;
        public final long time = System.currentTimeMillis();

        Request(String sender, String receiver) {
            this.sender = sender;
            this.receiver = receiver;
        }
    }

    public static class Message {
        public final long id, time = System.currentTimeMillis(), replyId;
        public final String from, to;
        public String text;
        public int status = SENT_STATE;
        public boolean edited;
        /** The file it carries (MediaUploads), or null. */
        public Params media;

        Message(long id, String from, String to, String text, long replyId) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.text = text;
            this.replyId = replyId;
        }

        public Params toParams() {
            Params p = new Params();
            p.putLong("id", id);
            p.putString("from", from);
            p.putString("to", to);
            p.putString("msg", text);
            p.putLong("time", time);
            p.putInt("status", status);
            p.putBoolean("sys", false);
            p.putBoolean("edit", edited);
            p.putLong("rp2", replyId);
            if (media != null) p.putChild("media", media);
            return p;
        }
    }

    public final GameServer server;
    public final Map<String, Set<String>> buddies = new LinkedHashMap<>();
    public final List<Request> requests = new ArrayList<>();
    public final Map<String, Set<String>> blocked = new LinkedHashMap<>();
    public final Map<Long, Message> messages = new LinkedHashMap<>();
    /** What waits for a user who is away: messages to deliver, and actions on messages already delivered. */
    public final Map<String, List<Object>> pending = new LinkedHashMap<>();
    public final AtomicLong nextMessageId = new AtomicLong(1);
    /** The room each user is in, for his buddies to follow him there. */
    public final Map<String, String> rooms = new java.util.concurrent.ConcurrentHashMap<>();

    public Buddies(GameServer server) {
        this.server = server;
    }

    static <T> Set<T> set(Map<String, Set<T>> map, String name) {
        return map.computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    public synchronized boolean areBuddies(String a, String b) {
        return set(buddies, a).contains(b);
    }

    public synchronized boolean hasBlocked(String blocker, String user) {
        return set(blocked, blocker).contains(user);
    }

    /** The user's latest logged-in session, or null when he is away. */
    public Session sessionOf(String name) {
        Session latest = null;
        for (Session s : server.sessions)
            if (s.account != null && s.account.name.equals(name)) latest = s;
        return latest;
    }

    /** Online as the buddy sees him: logged in, and not blocking the buddy. */
    boolean shownOnline(String name, String viewer) {
        return sessionOf(name) != null && !hasBlocked(name, viewer);
    }

    ValueList buddyArray(String name, String viewer) {
        UserStore.Account account = server.users.find(name);
        ValueList vars = new ValueList()
                .add(LoginHandler.variable("$__BV_ONLINE__", shownOnline(name, viewer)))
                .add(LoginHandler.variable("$__BV_NICKNAME__", account == null ? name : account.nickname))
                .add(LoginHandler.variable("photo", account == null ? "" : account.photo))
                .add(LoginHandler.variable("game", rooms.getOrDefault(name, "")));
        return new ValueList().add(Math.abs(name.hashCode())).add(name).add(hasBlocked(viewer, name)).add(vars).add(true);
    }

    Params requestParams(Request request, String viewer) {
        String other = request.sender.equals(viewer) ? request.receiver : request.sender;
        UserStore.Account account = server.users.find(other);
        Params p = new Params();
        p.putString("sender", request.sender);
        p.putString("receiver", request.receiver);
        p.putString("buddy", account.nickname);
        p.putString("photo", account.photo);
        p.putLong("time", request.time);
        return p;
    }

    /**
     * After a login to Evnovik: the buddy list (200: his buddies and the users he blocked), the requests and the
     * messages that came while he was away (30.30), the actions on his messages since, and his buddies see him
     * online (205).
     */
    public synchronized void onLogin(Session session) {
        String name = session.account.name;
        ValueList list = new ValueList();
        Set<String> listed = new LinkedHashSet<>(set(buddies, name));
        listed.addAll(set(blocked, name));
        for (String buddy : listed) list.add(buddyArray(buddy, name));
        Params init = new Params();
        init.putOption("bl", list);
        init.putOption("mv", new ValueList());
        session.send(200, init);

        ValueList requestList = new ValueList();
        for (Request r : requests)
            if (r.sender.equals(name) || r.receiver.equals(name)) requestList.add(requestParams(r, name));
        ValueList delivered = new ValueList();
        List<Params> actions = new ArrayList<>();
        List<Object> waiting = pending.remove(name);
        if (waiting != null) {
            for (Object o : waiting) {
                if (o instanceof Message) {
                    Message m = (Message) o;
                    m.status = Math.max(m.status, DELIVERED_STATE);
                    delivered.add(m.toParams());
                    notifyUser(m.from, action(DELIVERED, name, m.id, null));
                } else actions.add((Params) o);
            }
        }
        Params offline = new Params();
        offline.putOption("req", requestList);
        offline.putOption("msg", delivered);
        session.sendExtension("30.30", offline, -1);
        for (Params a : actions) session.sendExtension("30.32", a, -1);
        sendOnlineState(name, true);
    }

    /** A session of the user ended; he is away once none is left. */
    public synchronized void onLogout(String name) {
        if (sessionOf(name) == null) sendOnlineState(name, false);
    }

    /** Tells each buddy of the user (whom he does not block) that he came or went. */
    void sendOnlineState(String name, boolean online) {
        for (String buddy : set(buddies, name)) {
            Session s = sessionOf(buddy);
            if (s == null || hasBlocked(name, buddy)) continue;
            Params p = new Params();
            p.putString("bn", name);
            p.putBoolean("o", online);
            s.send(205, p);
        }
    }

    /** The user entered a room (or left it, null): his buddies see it in his variable "game" (204). */
    public synchronized void inRoom(Session session, String room) {
        if (session.account == null) return;
        String name = session.account.name;
        if (room == null) rooms.remove(name);
        else rooms.put(name, room);
        for (String buddy : set(buddies, name)) {
            Session s = sessionOf(buddy);
            if (s == null || hasBlocked(name, buddy)) continue;
            Params p = new Params();
            p.putString("bn", name);
            p.putOption("bv", new ValueList().add(LoginHandler.variable("game", room == null ? "" : room)));
            s.send(204, p);
        }
    }

    void sendBuddyAdd(String to, String buddy) {
        Session s = sessionOf(to);
        if (s == null) return;
        Params p = new Params();
        p.putOption("bl", buddyArray(buddy, to));
        s.send(201, p);
    }

    void sendBuddyRemove(String to, String buddy) {
        Session s = sessionOf(to);
        if (s == null) return;
        Params p = new Params();
        p.putString("bn", buddy);
        s.send(203, p);
    }

    /** A request opened (state 0) or closed (1 accepted, 2 rejected or cancelled), to both sides (29.32). */
    void sendRequestState(Request request, int state) {
        for (String name : new String[]{request.sender, request.receiver}) {
            Session s = sessionOf(name);
            if (s == null) continue;
            Params p = requestParams(request, name);
            p.putInt("state", state);
            s.sendExtension("29.32", p, -1);
        }
    }

    Request findRequest(String a, String b) {
        for (Request r : requests)
            if (r.sender.equals(a) && r.receiver.equals(b) || r.sender.equals(b) && r.receiver.equals(a)) return r;
        return null;
    }

    static Params action(int type, String from, long id, Object data) {
        Params p = new Params();
        p.putInt("action-t", type);
        p.putString("from", from);
        p.putLong("id", id);
        if (data instanceof String) p.putString("data", (String) data);
        else if (data instanceof Params) p.putChild("data", (Params) data);
        else if (data instanceof List) {
            List<Long> ids = new ArrayList<>();
            for (Object o : (List<?>) data) ids.add((Long) o);
            p.putLongList("data", ids);
        }
        return p;
    }

    /** A message action for the user: now when he is here, else when he logs in next. */
    void notifyUser(String name, Params action) {
        if (SUPPORT.equals(name)) return;
        Session s = sessionOf(name);
        if (s != null) s.sendExtension("30.32", action, -1);
        else pending.computeIfAbsent(name, k -> new ArrayList<>()).add(action);
    }

    /** Stores a message and hands it to both sides; the receiver gets it now (and sees the typing end) or at his next login. */
    public synchronized Message send(String from, String to, String text, long replyId) {
        return send(from, to, text, replyId, null);
    }

    /** The same, with the file the message carries (media, or null). */
    public synchronized Message send(String from, String to, String text, long replyId, Params media) {
        Message m = new Message(nextMessageId.getAndIncrement(), from, to, text, replyId);
        m.media = media;
        messages.put(m.id, m);
        Session receiver = SUPPORT.equals(to) ? null : sessionOf(to);
        notifyUser(from, action(SEND, from, m.id, m.toParams()));
        if (receiver != null) {
            m.status = DELIVERED_STATE;
            receiver.sendExtension("30.32", action(SEND, from, m.id, m.toParams()), -1);
            // a message sent ends the typing
            Params typing = new Params();
            typing.putString("buddy", from);
            typing.putBoolean("status", false);
            receiver.sendExtension("30.38", typing, -1);
            notifyUser(from, action(DELIVERED, to, m.id, null));
        } else if (!SUPPORT.equals(to)) {
            pending.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
        }
        return m;
    }

    /** The user saw the buddy's messages up to the id: the buddy learns it, and the user's other side too. */
    public synchronized void seen(String user, String buddy, long id) {
        for (Message m : messages.values())
            if (m.from.equals(buddy) && m.to.equals(user) && m.id <= id) m.status = SEEN_STATE;
        notifyUser(buddy, action(SEEN, user, id, null));
        notifyUser(user, action(SEEN, user, id, null));
    }

    /** A message its sender changed: both sides get the new text. */
    public synchronized void edit(String user, long id, String text) {
        Message m = messages.get(id);
        if (m == null || !m.from.equals(user)) return;
        m.text = text;
        m.edited = true;
        notifyUser(m.from, action(EDIT, user, id, text));
        if (!isWaiting(m)) notifyUser(m.to, action(EDIT, user, id, text));
    }

    /** Messages of the chat deleted for both sides. */
    public synchronized void delete(String user, String buddy, List<Long> ids) {
        List<Long> deleted = new ArrayList<>();
        for (Long id : ids) {
            Message m = messages.get(id);
            if (m == null || !(m.from.equals(user) && m.to.equals(buddy) || m.from.equals(buddy) && m.to.equals(user))) continue;
            messages.remove(id);
            List<Object> waiting = pending.get(m.to);
            if (waiting != null) waiting.remove(m);
            deleted.add(id);
        }
        if (deleted.isEmpty()) return;
        notifyUser(user, action(DELETE, user, 0, deleted));
        notifyUser(buddy, action(DELETE, user, 0, deleted));
    }

    boolean isWaiting(Message m) {
        List<Object> waiting = pending.get(m.to);
        return waiting != null && waiting.contains(m);
    }

    /** Drops what waits for the user from the other one (after a block). */
    void dropPending(String user, String from) {
        List<Object> waiting = pending.get(user);
        if (waiting == null) return;
        for (Iterator<Object> it = waiting.iterator(); it.hasNext(); ) {
            Object o = it.next();
            if (o instanceof Message && ((Message) o).from.equals(from)) it.remove();
        }
    }
}

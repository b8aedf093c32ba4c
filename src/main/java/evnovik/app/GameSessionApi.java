package evnovik.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game room the user is in, over the SmartFox client's joined room: its settings (kept in the
 * room variables "game", "level", "lock", "chat", "voice", "muted" and "params"), its users and
 * chairs, the host (room variable "host"), whether its game runs (room variable "started"), the
 * room chat, and the room's commands.
 */
public class GameSessionApi implements RoomContext {
    public final SmartFox account;
    public final AppServices services;
    /** The room's commands (RoomController): ready, start, kick, exit. */
    public RoomCommandApi controller;
    /** The controller of the game running in the room, once its page has built it. */
    public GameLogic logic;
    public final List<RoomMessage> messages = new ArrayList<>();
    /** Set while the user leaves on his own, so that leaving is not taken for a kick. */
    public boolean leaving;

    public GameSessionApi(SmartFox account, AppServices services) {
        this.account = account;
        this.services = services;
    }

    /** The joined SmartFox room, when it is a game room. */
    public GroupManager getGroup() {
        GroupManager room = account.getRoom();
        // Only a room with a "game" variable is a game room. Any other joined room gives null.
        return room != null && room.findItem("game") != null ? room : null;
    }

    public boolean isJoined() {
        return getGroup() != null;
    }

    public boolean hasGame() {
        // Each call rebuilds the settings from the room variables.
        return getRoomSettings() != null && getRoomSettings().getGame() != null;
    }

    public boolean isInGame() {
        GroupManager room = getGroup();
        // The game runs while the room has a "started" variable, whatever its value.
        return room != null && room.containsName("started");
    }

    public LocalAccountInfo getAccount() {
        return services.getAccount();
    }

    public GameLogic getLogic() {
        return logic;
    }

    public RoomSettings getRoomSettings() {
        GroupManager room = getGroup();
        return room == null ? null : settingsOf(room, services.getGames());
    }

    /** The settings a room's variables hold; its voice channel's host, port and password are "vhost", "vport", "vpass". */
    public static RoomSettings settingsOf(GroupManager room, PointList games) {
        RoomSettings settings = new RoomSettings();
        settings.setGame(games.find(text(room, "game")));
        settings.setLevel(number(room, "level"));
        settings.setLocked(flag(room, "lock"));
        settings.setChatEnabled(flag(room, "chat"));
        settings.getVoice().enabled = flag(room, "voice");
        // variablesOf writes none of these three back, so applySettings never sends them.
        settings.getVoice().name = text(room, "vhost");
        settings.getVoice().channels = number(room, "vport");
        settings.getVoice().codec = text(room, "vpass");
        settings.getVoice().items.addAll(split(text(room, "muted")));
        // Integer.parseInt throws on any item that isn't a number.
        for (String value : split(text(room, "params"))) settings.getParams().add(Integer.parseInt(value));
        return settings;
    }

    /** The room variables that hold the given settings. */
    public static List<RoomVariable> variablesOf(RoomSettings settings) {
        List<RoomVariable> vars = new ArrayList<>();
        // The settings must name a game, or getLabel fails on null.
        vars.add(new RoomVariable("game", settings.getGame().getLabel()));
        vars.add(new RoomVariable("level", settings.getLevel()));
        vars.add(new RoomVariable("lock", settings.isLocked()));
        vars.add(new RoomVariable("chat", settings.isChatEnabled()));
        vars.add(new RoomVariable("voice", settings.getVoice().enabled));
        // The ids are joined with commas and split() reads them back. An empty list becomes "" and
        // then an empty list again.
        vars.add(new RoomVariable("muted", String.join(",", settings.getVoice().items)));
        List<String> params = new ArrayList<>();
        for (Integer value : settings.getParams()) params.add(String.valueOf(value));
        vars.add(new RoomVariable("params", String.join(",", params)));
        return vars;
    }

    static String text(GroupManager room, String name) {
        RoomVariable v = room.findItem(name);
        // Null when the variable is missing or set to null.
        return v == null || v.isNull() ? null : String.valueOf(v.getValue());
    }

    static int number(GroupManager room, String name) {
        RoomVariable v = room.findItem(name);
        return v == null || v.isNull() ? 0 : v.getIntValue();
    }

    static boolean flag(GroupManager room, String name) {
        RoomVariable v = room.findItem(name);
        return v != null && !v.isNull() && v.getBoolValue();
    }

    static List<String> split(String list) {
        // String.split would turn "" into one empty item, so null and "" both give an empty list.
        return list == null || list.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }

    /** The host changes the room's settings; the server answers with the changed room variables. */
    public void applySettings(RoomSettings settings) {
        GroupManager room = getGroup();
        // Nothing is sent unless the user is in a game room.
        if (room != null) account.send(new SetRoomVariablesRequest(variablesOf(settings), room));
    }

    public boolean canEditSettings() {
        RoomUser self = getSelf();
        return self != null && self.isHost();
    }

    /** The host and the moderators may kick and mute. */
    public boolean canModerate() {
        RoomUser self = getSelf();
        return self != null && (self.isHost() || self.isModerator());
    }

    /** Moderators can't be kicked out of a room. */
    public boolean protectsModerators() {
        return true;
    }

    public List<RoomUser> getPlayers() {
        List<RoomUser> users = new ArrayList<>();
        GroupManager room = getGroup();
        if (room != null) {
            // Every call converts the room's users again. getHost, getPlayer and getMember each
            // build this list anew.
            for (UserProfile user : room.getUsers()) users.add(UserConverter.convert(user, room));
        }
        return users;
    }

    public RoomUser getSelf() {
        GroupManager room = getGroup();
        return room == null ? null : UserConverter.convert(account.getUser(), room);
    }

    public RoomUser getHost() {
        for (RoomUser user : getPlayers()) if (user.isHost()) return user;
        return null;
    }

    /** The user sitting on a seat, or null while it is empty. */
    public RoomUser getPlayer(int seat) {
        for (RoomUser user : getPlayers()) if (user.getIndex() == seat) return user;
        return null;
    }

    public RoomUser getMember(String id) {
        for (RoomUser user : getPlayers()) if (user.getId().equals(id)) return user;
        return null;
    }

    /** The room's game, as its controller sees the room. */
    @Override
    public CommandSpec getSpec() {
        // Valid only while in a game room. getRoomSettings is null otherwise.
        return getRoomSettings().getGame();
    }

    /** The user on the seat, or one with no seat (index -1) while it is empty. */
    @Override
    public TimerSource getTimerSource(int seat) {
        RoomUser user = getPlayer(seat);
        // An empty seat gives a seatless placeholder (index -1) instead of null.
        return user != null ? user : new RoomUser("", "", "", 0, false, false, -1);
    }

    @Override
    public TimerSource getLocalPlayer() {
        return getSelf();
    }

    /** The values of the game's room parameters. */
    @Override
    public List<Integer> getOptions() {
        return getRoomSettings().getParams();
    }

    public Chairs getChairs() {
        return new Chairs();
    }

    public Seats getSeats() {
        return new Seats();
    }

    /** Leaves the room; the server tells the other users. */
    public void leave() {
        // Uses the joined room directly, so any room is left, not only a game room.
        GroupManager room = account.getRoom();
        if (room == null) return;
        // Set before the request goes out, so the leave the server reports is read as the user's
        // own.
        leaving = true;
        account.send(new LeaveRoomRequest(room.getName()));
    }

    public void kick(String id) {
        GroupManager room = getGroup();
        UserProfile user = room == null ? null : room.findEntry(id);
        // Nothing is sent before the room's controller is set.
        if (user != null && controller != null) controller.kickPlayer(user.getId());
    }

    /** Mutes a user in the room's voice chat, or lets him talk again. */
    public void toggleMute(String id) {
        RoomSettings settings = getRoomSettings();
        if (settings == null) return;
        // remove() returns false when the id wasn't muted, and then it is added. All the settings
        // are sent again.
        if (!settings.getVoice().items.remove(id)) settings.getVoice().items.add(id);
        applySettings(settings);
    }

    public List<RoomMessage> getMessages() {
        return messages;
    }

    /** Sends a line to the room chat, answering the line with the given id unless it is 0. */
    public void sendMessage(String text, long replyId) {
        GroupManager room = getGroup();
        if (room == null) return;
        Params params = new Params();
        if (replyId != 0) params.putLong("rp", replyId);
        account.send(new PublicMessageRequest(text, params, room));
    }

    /** A chat line the server sent to the room: its id and the line it answers are in its data. */
    public RoomMessage addMessage(UserProfile sender, String text, ResponseMap data) {
        GroupManager room = getGroup();
        // Without an id, the line is numbered by its position: after 3 lines it gets 4.
        long id = data != null && data.containsKey("id") ? data.getLong("id") : messages.size() + 1;
        RoomMessage quote = null;
        if (data != null && data.containsKey("rp")) {
            long replyId = data.getLong("rp");
            // The last match wins. quote stays null when the answered line isn't in the list.
            for (RoomMessage m : messages) if (m.getId() == replyId) quote = m;
        }
        RoomMessage message = new RoomMessage(id, UserConverter.convert(sender, room), text, quote);
        messages.add(message);
        return message;
    }

    public RoomCommandApi getController() {
        return controller;
    }

    /** A new game started in the room: the controller of the last one goes, the game page makes the new one. */
    public void onGameStarted() {
        // Cleared so that screens don't use the last game's controller until the page builds a new
        // one.
        logic = null;
    }

    /** Invites a buddy to this room; he has the given seconds to answer. */
    public void invite(String buddyName, int seconds) {
        GroupManager room = getGroup();
        if (room == null) return;
        Params params = new Params();
        params.putString("room", room.getName());
        params.putString("game", getRoomSettings().getGame().getLabel());
        account.send(new InviteUsersRequest(java.util.Collections.singletonList(buddyName), seconds, params));
    }

    /** Takes a buddy's invitation: the buddy hears of it, and the user joins the room it names. */
    public void acceptInvite(Object invitation) {
        Invite invite = (Invite) invitation;
        // 0 here accepts. rejectInvite sends 1.
        account.send(new InvitationReplyRequest(invite, 0, null));
        // The room named under "room", as invite() puts it.
        services.getLobby().joinRoom(invite.params.getString("room"));
    }

    public void rejectInvite(Object invitation) {
        account.send(new InvitationReplyRequest((Invite) invitation, 1, null));
    }

    /** A voice ban of the user, kept in the user variable "vban": its end in epoch ms, or -1 for ever. */
    public boolean isVoiceBanned() {
        double end = voiceBan();
        // 0 (no variable) is in the past, so it means no ban. -1 means banned for ever.
        return end < 0 || end > System.currentTimeMillis();
    }

    public boolean isVoiceBanPermanent() {
        return voiceBan() < 0;
    }

    public long getVoiceBanEnd() {
        // -1 for a permanent ban, 0 when there is none.
        return (long) voiceBan();
    }

    final double voiceBan() {
        UserProfile self = account.getUser();
        UserVariable ban = self == null ? null : self.getVariable("vban");
        return ban == null || ban.isNull() ? 0 : ban.getDoubleValue();
    }

    /** The chairs of the room before the game: who sits where, and sitting down. */
    public class Chairs {
        public ChairData getChair(int index) {
            RoomUser user = getPlayer(index);
            // A chair is ready only when someone sits on it and is ready.
            return new ChairData(index, user, user != null && user.isReady());
        }

        public void sit(int index) {
            GroupManager room = getGroup();
            if (room != null) account.send(new SpectatorToPlayerRequest(room, index));
        }
    }

    /** The seats of the running game, whose timers its controller keeps. */
    public class Seats {
        public ElapsedTimer getSeat(int index) {
            // Null until the game page has built the controller.
            return logic == null ? null : logic.getTimer(index);
        }

        /** Gives up the running game: the seat is left for good, and so is the room. */
        public void leaveRoom() {
            // The exit is sent while the user is still in the room, before he leaves it.
            if (controller != null) controller.requestExit();
            leave();
        }
    }
}

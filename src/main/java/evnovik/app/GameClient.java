package evnovik.app;

/**
 * The game side of the room the user is in: it makes the controller of the room's game from the
 * game's module, hands it what the server sends for the game, and sends the user's moves and abort
 * flag to the server as extension commands in the room.
 * <p>
 * Client to server: "7.1" {s: seat, t: message type, d: message bytes} a move; "7.2" {s: seat, f:
 * flag} the abort flag. Server to client: "7.10" the players ("player0".."playerN": {un, name, photo,
 * level, time, abort, dc}) and the game's state ("data"); "7.11" {t, d} an action; "7.12" {s, time}
 * a seat's turn timer starts; "7.15" {s, f} a seat's abort flag; "7.20" the result (GameResultHandler).
 */
public class GameClient implements DataSink {
    public static final String MOVE = "7.1";
    public static final String FLAG = "7.2";
    public static final String PLAYERS = "7.10";
    public static final String ACTION = "7.11";
    public static final String TIMER = "7.12";
    public static final String PLAYER_FLAG = "7.15";
    public static final String RESULT = "7.20";

    public final SmartFox account;
    public final GameSessionApi session;
    public final ResultDispatcher dispatcher;

    /**
     * Holds the client built last, and is null before any is built.
     */
    public static GameClient instance;

    public static GameClient getInstance() {
        return instance;
    }

    public GameClient(SmartFox account, Config router, ResultDispatcher dispatcher, GameSessionApi session) {
        instance = this;
        this.account = account;
        this.session = session;
        this.dispatcher = dispatcher;
        GameActionHandler actions = new GameActionHandler(this);
        // One handler serves 11, 12 and 15, because it branches on the command.
        router.register("7", "10", new PlayerListHandler(this))
                .register("7", "11", actions).register("7", "12", actions).register("7", "15", actions)
                .register("7", "20", new GameResultHandler(this));
        // Nickname answers are registered with an empty group, not under "7".
        router.register("", "name", new NameResponseHandler(this));
    }

    /** "name" {name}: the user's new nickname; the server answers "name" {name, result} (NameUpdate). */
    public void changeNickname(String nickname) {
        Params p = new Params();
        p.putString("name", nickname);
        account.send(new ExtensionRequest("name", p));
    }

    public GameSessionApi getSession() {
        return session;
    }

    /**
     * The controller of the game running in the room, made by the game's module the first time it is
     * asked for; null while the room's game has no module.
     */
    public synchronized ResultCallback getBoard() {
        if (session.logic == null) {
            RoomSettings settings = session.getRoomSettings();
            // Nothing is stored on a miss, so a later call tries again once a module is set.
            if (settings == null || !(settings.getGame() instanceof GameFactory)) return null;
            // Events go to the dispatcher, and moves and flags come back through this client as
            // its DataSink.
            session.logic = ((GameFactory) settings.getGame()).createState(session, dispatcher::dispatch, this);
        }
        // The stored logic must implement ResultCallback, or this cast throws.
        return (ResultCallback) session.logic;
    }

    /** Runs on the main thread, where the screens read the game. */
    public void post(Runnable work) {
        dispatcher.post(work);
    }

    @Override
    public void writeBytes(int slot, int type, byte[] bytes) {
        Params params = new Params();
        params.putInt("s", slot);
        params.putInt("t", type);
        params.putBytes("d", bytes);
        send(MOVE, params);
    }

    @Override
    public void setFlag(int slot, boolean flag) {
        Params params = new Params();
        params.putInt("s", slot);
        params.putBoolean("f", flag);
        send(FLAG, params);
    }

    public final void send(String cmd, Params params) {
        GroupManager room = session.getGroup();
        // With no room, the request is not sent.
        if (room != null) account.send(new ExtensionRequest(cmd, params, room));
    }
}

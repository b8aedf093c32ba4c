package evnovik.app;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/**
 * The container the app builds at start, over the local database and the session.
 */
public class DefaultAppServices implements AppServices {
    public final ServiceConfig config;
    public final AppDatabase database;
    public final SessionManager session;
    public final ContextProvider contextProvider;
    public final StorageAccess storage;
    public final SettingsStore settingsStore;
    public final ResultDispatcher dispatcher;
    public final ClientCore core;
    public Connection connection;
    public PointList games;
    public GameSessionApi room;
    public final VoicePermission voicePermission = new VoicePermission();
    public Session lobby;
    public LocalAccountInfo account;
    public RankingService rankings;
    public AppRating rating;
    public Navigator navigator;
    public SettingsService settings;
    public AdminService admin;
    public UserService userService;
    public PaymentService paymentService;
    public GameClient gameClient;
    public final BuddyList buddyList;

    public DefaultAppServices(ServiceConfig config, AppDatabase database, SessionManager session, ContextProvider contextProvider, StorageAccess storage, SettingsStore settingsStore) {
        this.config = config;
        this.database = database;
        this.session = session;
        this.contextProvider = contextProvider;
        this.storage = storage;
        this.settingsStore = settingsStore;
        // The session is opened before ClientCore is built, because the core takes this session.
        session.open(settingsStore);
        // This dispatcher is this package's EventBus, not greenrobot's. getEventBus returns
        // greenrobot's default bus instead.
        this.dispatcher = new evnovik.app.EventBus();
        this.core = new ClientCore(config, session, dispatcher, new DeviceInfo(contextProvider.getContext()));
        // The connection starts as the core itself. The field is not final, so it can be replaced
        // later.
        this.connection = core;
        this.rating = new AppRating(settingsStore);
        // the user's own account, the room and the other parts the screens reach over the same client
        this.account = new LocalAccountInfo(core.account);
        // Avatar results are routed under "52" and config text under "cfg", both with an empty
        // first key.
        core.router.register("", "52", new AvatarResultHandler(account)).register("", "cfg", new ConfigTextHandler(settingsStore));
        // The room is built before the lobby and its controller. The room's controller is set
        // afterwards because RoomController takes the room.
        this.room = new GameSessionApi(core.account, this);
        this.lobby = new RoomListController(core.account, core.router, dispatcher, this);
        room.controller = new RoomController(core.account, core.router, dispatcher, room);
        // Two handlers listen on roomVariablesUpdate; both are registered, in the chained order.
        core.router.on("roomVariablesUpdate", new StartedRoomHandler(room)).on("roomVariablesUpdate", new RoomChangedHandler(room))
                .on("userEnterRoom", new UserEnterHandler(room)).on("publicMessage", new RoomMessageHandler(room));
        this.rankings = new RankingService(core.account, core.router, dispatcher);
        this.navigator = new Navigator(core.account, core.router, dispatcher);
        this.settings = new RemoteSettings(core.account, core.router, dispatcher);
        this.admin = new AdminService(core.account);
        this.userService = new UserService(core.account);
        // The same VipManager object that getVipSettings returns.
        this.paymentService = core.vip;
        // the game running in the room: its controller, and its traffic with the server
        this.gameClient = new GameClient(core.account, core.router, dispatcher, room);
        // The Handler is bound to the main looper, so anything the buddy list posts through it
        // runs on the main thread.
        this.buddyList = new BuddyList(core.account, core.router, dispatcher, new Handler(Looper.getMainLooper()),
                new MessageStore(database, core.account), storage, new MediaHttpClient(contextProvider.getContext(), storage));
    }

    @Override
    public EventBus getEventBus() {
        // The process-wide greenrobot bus, which is a different object from the dispatcher field.
        return EventBus.getDefault();
    }

    @Override
    public ResultDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public SessionManager getSession() {
        return session;
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public LoginController authenticator() {
        return core.authenticator;
    }

    @Override
    public ServiceConfig getConfig() {
        return config;
    }

    @Override
    public ClientCore getCore() {
        return core;
    }

    @Override
    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    @Override
    public StorageAccess getStorage() {
        return storage;
    }

    @Override
    public PointList getGames() {
        // Null until applyTheme has been called.
        return games;
    }

    @Override
    public void applyTheme(PointList games) {
        this.games = games;
        // the user's own variables change his header and his points in these games
        core.router.on("userVariablesUpdate", new UserProfileUpdater(this, games));
    }

    @Override
    public GameSessionApi getRoom() {
        return room;
    }

    @Override
    public VoicePermission getSessionStore() {
        // Returns the voice permission under this interface's name.
        return voicePermission;
    }

    @Override
    public Session getLobby() {
        return lobby;
    }

    @Override
    public LocalAccountInfo getAccount() {
        return account;
    }

    @Override
    public RankingService getRankings() {
        return rankings;
    }

    @Override
    public AppRating rating() {
        return rating;
    }

    @Override
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public SettingsService getSettings() {
        return settings;
    }

    @Override
    public AdminService admin() {
        return admin;
    }

    @Override
    public UserService getUserService() {
        return userService;
    }

    @Override
    public VipManager getVipSettings() {
        return core.vip;
    }

    @Override
    public PaymentService getPaymentService() {
        return paymentService;
    }

    @Override
    public BuddyList getBuddyManager() {
        // The same BuddyList object is returned by all four buddy getters.
        return buddyList;
    }

    @Override
    public BuddyService getBuddyService() {
        return buddyList;
    }

    @Override
    public BuddyApi getBlockService() {
        return buddyList;
    }

    @Override
    public BuddyApi buddies() {
        return buddyList;
    }

    @Override
    public GameClient getGameClient() {
        return gameClient;
    }
}

package evnovik.app;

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

    public DefaultAppServices(ServiceConfig config, AppDatabase database, SessionManager session, ContextProvider contextProvider, StorageAccess storage, SettingsStore settingsStore) {
        this.config = config;
        this.database = database;
        this.session = session;
        this.contextProvider = contextProvider;
        this.storage = storage;
        this.settingsStore = settingsStore;
        session.open(settingsStore);
        this.dispatcher = new evnovik.app.EventBus();
        this.core = new ClientCore(config, session, dispatcher, new DeviceInfo(contextProvider.getContext()));
        this.connection = core;
    }

    @Override
    public EventBus getEventBus() {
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
        return games;
    }

    @Override
    public void applyTheme(PointList games) {
        this.games = games;
    }
}

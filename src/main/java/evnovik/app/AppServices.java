package evnovik.app;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one service container: every screen and service reaches the others through it.
 */
public interface AppServices {
    EventBus getEventBus();

    /** The app's poster onto the bus (register, unregister, post from any thread). */
    ResultDispatcher getDispatcher();

    SessionManager getSession();

    Connection getConnection();

    /** Connects and logs in with the stored credentials; the outcome is posted onto the bus. */
    LoginController authenticator();

    ServiceConfig getConfig();

    ClientCore getCore();

    SettingsStore getSettingsStore();

    StorageAccess getStorage();

    PointList getGames();

    void applyTheme(PointList games);
}

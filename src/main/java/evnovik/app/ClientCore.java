package evnovik.app;

import android.os.Handler;
import android.os.Looper;

/**
 * The server-facing part of the container: the SmartFox client, the router of its events, and the client modules
 * that talk to the game server. It is the app's connection: keep-alive marks it active or idle, and the idle
 * disconnector closes it after it has been idle a while.
 */
public class ClientCore implements Connection {
    public final ServiceConfig config;
    public final SmartFox account = new SmartFox();
    public final LobbyEventHandler router;
    public final LoginController authenticator;
    public final IdleDisconnector idleDisconnector;
    public final SessionApi sessionApi;
    public final VipUserManager vip;
    public final JoinApi joinApi;

    public ClientCore(ServiceConfig config, SessionManager session, ResultDispatcher dispatcher, ItemInfo deviceInfo) {
        this.config = config;
        // LoginController and VipUserManager take the router, so it must exist before they are
        // built.
        router = new LobbyEventHandler(account, dispatcher);
        ConnectionEventHandler connectionEvents = new ConnectionEventHandler(this);
        router.on("connectionLost", connectionEvents).on("connectionResume", connectionEvents)
                .on("connectionRetry", connectionEvents);
        authenticator = new LoginController(account, router, session, deviceInfo, dispatcher, config);
        idleDisconnector = new IdleDisconnector(account, new Handler(Looper.getMainLooper()));
        // Enabled from the start, so the idle check runs without any screen having to turn it on.
        idleDisconnector.setEnabled(true);
        // each event of the client (a new connection among them) restarts the idle check
        router.setListener(idleDisconnector::scheduleCheck);
        vip = new VipUserManager(account, router, dispatcher);
        // The session API is the one VipUserManager builds; the core keeps no separate one.
        sessionApi = vip.getManager();
        joinApi = new JoinApi(this, session, dispatcher, deviceInfo);
        // Also published through a static field, so the last ClientCore built replaces any earlier
        // one there.
        JoinApi.instance = joinApi;
    }

    public SessionApi getSessionApi() {
        return sessionApi;
    }

    @Override
    public String getEndpoint() {
        // Host and port joined by a colon, with no scheme.
        return config.getServerDomain() + ":" + config.getServerPort();
    }

    @Override
    public void setKeepAlive(boolean keepAlive) {
        // True marks the connection active and false marks it idle.
        if (keepAlive) idleDisconnector.markActive();
        else idleDisconnector.markIdle();
    }

    @Override
    public boolean isAlive() {
        // Reports only the SmartFox client's own connected state.
        return account.isConnected();
    }

    @Override
    public void disconnect() {
        account.disconnect();
    }

    /** "feedback" {text}: the user's feedback, kept by the server. */
    @Override
    public void sendFeedback(String text) {
        Params params = new Params();
        params.putString("text", text);
        account.send(new ExtensionRequest("feedback", params));
    }
}

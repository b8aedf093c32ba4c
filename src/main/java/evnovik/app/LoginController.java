/*
 * Drives a login against the game server. startLogin subscribes to the event bus, then either
 * reuses an open connection or connects to the first resolved address; onEvent reacts to the
 * resulting connection and login events. A failed or lost connection asks the resolver for the
 * next address and reconnects through a task posted to the dispatcher. The login, login-error and
 * no-address branches unregister the listeners and report the outcome through the dispatcher.
 */
package evnovik.app;

public class LoginController implements IEventListener {
    public final DomainResolver serverClient;
    /**
     * Set only when startLogin sends a login over an already open connection, and never cleared
     * here. handleLoginError reads it to choose between reporting a connection failure and
     * clearing stored credentials.
     */
    public boolean loginInProgress;
    public SmartFox connection;
    public Config eventBus;
    public SessionManager session;
    public ItemInfo deviceInfo;
    public ResultDispatcher router;
    public ServiceConfig hosts;

    public LoginController(SmartFox account, Config config, SessionManager session, ItemInfo deviceInfo, ResultDispatcher resultDispatcher, ServiceConfig hosts) {
        this.connection = account;
        this.eventBus = config;
        this.session = session;
        this.deviceInfo = deviceInfo;
        this.router = resultDispatcher;
        this.hosts = hosts;
        // The client walks the server addresses in turn (the settings' domain, the last known IP, the
        // settings' IP); nextAddress throws once they run out.
        this.serverClient = new DomainResolver(hosts.getServerDomain(), hosts.getServerIp(), session);
    }

    /**
     * Subscribes to the six event names onEvent handles. startLogin calls this before connecting,
     * so the connection result reaches this controller.
     */
    private void registerListeners() {
        this.eventBus.addEventListener("connection", this);
        this.eventBus.addEventListener("connectionLost", this);
        this.eventBus.addEventListener("connectionResume", this);
        this.eventBus.addEventListener("logout", this);
        this.eventBus.addEventListener("login", this);
        this.eventBus.addEventListener("loginError", this);
    }

    /**
     * Code 100 dispatches a not-verified event. Codes 2 and 3 depend on loginInProgress: either
     * disconnect and report a connection failure, or clear the saved credentials and dispatch a
     * ReservedHolderD. Any other code throws.
     */
    private void handleLoginError(short i) {
        if (i == 100) {
            this.router.dispatch(new NotVerifiedEvent());
        } else if (i == 2 || i == 3) {
            if (this.loginInProgress) {
                this.connection.disconnect();
                this.router.dispatch(new ConnectionFailureEvent());
            } else {
                this.session.clearCredentials();
                this.router.dispatch(new ReservedHolderD());
            }
        } else {
            // This exception propagates out of onEvent after the listeners were already removed.
            throw new RuntimeException("Login Error code : " + i);
        }
    }

    /**
     * Called by the posted retry task; pairs the given host with the configured port.
     */
    private void connectTo(String str) {
        this.connection.connect(str, hosts.getServerPort());
    }

    private void sendLoginRequest() {
        // Already logged into the app's zone: nothing to send
        if (this.connection.getUser() != null && this.connection.getZoneName().equals("Evnovik")) {
            this.router.dispatch(new LoginEvent());
            return;
        }
        Params params = new Params();
        // Only the first 8 characters of the session token go in the code field, and the field is
        // empty when there is no token.
        params.putString("code", this.connection.getSessionToken() == null ? "" : this.connection.getSessionToken().substring(0, 8));
        params.putInt("v", 6);
        params.putString("dev", this.deviceInfo.getDevice());
        params.putString("cli", this.deviceInfo.getClient());
        params.putString("devM", this.deviceInfo.getDeviceModel());
        params.putString("os", this.deviceInfo.getOs());
        params.putInt("appV", this.deviceInfo.getAppVersion());
        this.connection.send(new LoginRequest(this.session.getUserName(), this.session.getPassword(), "Evnovik", params));
    }

    private void unregisterListeners() {
        this.eventBus.removeEventListener("connection", this);
        this.eventBus.removeEventListener("connectionLost", this);
        this.eventBus.removeEventListener("connectionResume", this);
        this.eventBus.removeEventListener("logout", this);
        this.eventBus.removeEventListener("login", this);
        this.eventBus.removeEventListener("loginError", this);
    }

    /**
     * While a connection attempt is already running, this only registers listeners, and the
     * pending connection event continues the flow.
     */
    public void startLogin() {
        registerListeners();
        if (!this.connection.isConnecting()) {
            if (this.connection.isConnected()) {
                // With no user, or a user already in the Evnovik zone, a login is sent; a user in
                // another zone is sent a RetryRequest instead.
                if (this.connection.getUser() == null || this.connection.getZoneName().equals("Evnovik")) {
                    sendLoginRequest();
                    // Logins started from onEvent never set this flag.
                    this.loginInProgress = true;
                    return;
                }
                this.connection.send(new RetryRequest());
            } else {
                // A fresh connect restarts the address sequence so the first address is tried
                // again. Success or failure then arrives as a connection event.
                this.serverClient.resetFallbackIterator();
                this.connection.connect(this.serverClient.nextAddress(), hosts.getServerPort());
            }
        }
    }

    @Override
    public void onEvent(EventContext eventContext) {
        String name = eventContext.getName();
        switch (name) {
            case "loginError":
                unregisterListeners();
                // The error code arrives as a Short in the event params. Listeners are removed
                // first, so no further events reach this controller.
                handleLoginError(((Short) eventContext.getParams().get("errorCode")).shortValue());
                return;
            case "logout":
            // A logout or a resumed connection triggers a new login on the same connection.
            case "connectionResume":
                sendLoginRequest();
                return;
            case "connection":
                // On success the resolver is told the current address worked before the login is
                // sent. A failed connection falls through to try the next address.
                if (((Boolean) eventContext.getParams().get("success")).booleanValue()) {
                    this.serverClient.markConnected();
                    sendLoginRequest();
                    return;
                }
                /* fall through */
            case "connectionLost":
                String str = null;
                try {
                    str = this.serverClient.nextAddress();
                } catch (IllegalStateException ignored) {
                }
                // A null or thrown address means no server is left, so login ends with a connection failure.
                if (str == null) {
                    unregisterListeners();
                    this.router.dispatch(new ConnectionFailureEvent());
                    return;
                } else {
                    // For example, if the domain fails, a connection event with success false
                    // lands here, the last known IP is returned, and its connect is posted. After
                    // the settings' IP also fails, nextAddress throws and a connection failure is
                    // dispatched.
                    this.connection.setStatus("retry");
                    String address = str;
                    this.router.post(() -> connectTo(address));
                    return;
                }
            case "login":
                unregisterListeners();
                this.router.dispatch(new LoginEvent());
                return;
            // Events with other names are ignored.
            default:
                return;
        }
    }
}

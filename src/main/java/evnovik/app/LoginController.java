package evnovik.app;

/**
 * Drives connect, login and reconnect steps through connection events, and unregisters itself once
 * login succeeds or fails for good.
 */
public class LoginController implements LoginListener {
    public final ServerClient serverClient;
    public boolean loginInProgress;
    public Account2 connection;
    public Config eventBus;
    public SessionStore session;
    public ItemInfo deviceInfo;
    public ResultDispatcher router;

    public LoginController(Account2 account, Config config, SessionStore session, ItemInfo deviceInfo, ResultDispatcher resultDispatcher) {
        this.connection = account;
        this.eventBus = config;
        this.session = session;
        this.deviceInfo = deviceInfo;
        this.router = resultDispatcher;
        // The client walks the server addresses in turn; nextAddress returns null or throws once
        // they run out.
        this.serverClient = new ServerClient("server.example", "203.0.113.10", session);
    }

    private void registerListeners() {
        this.eventBus.addListener("connection", this);
        this.eventBus.addListener("connectionLost", this);
        this.eventBus.addListener("connectionResume", this);
        this.eventBus.addListener("logout", this);
        this.eventBus.addListener("login", this);
        this.eventBus.addListener("loginError", this);
    }

    private void handleLoginError(short i) {
        // Code 100 shows an error; codes 2 and 3 end the session; any other code throws.
        if (i == 100) {
            this.router.dispatch(new ErrorMessage());
        } else if (i == 2 || i == 3) {
            // During a login already in progress the connection is dropped; otherwise the stored
            // credentials are cleared so the user must enter them again.
            if (this.loginInProgress) {
                this.connection.disconnect();
                this.router.dispatch(new LogoutMessage());
            } else {
                this.session.clearCredentials();
                LoginScreenMessage message = new LoginScreenMessage();
                this.router.dispatch(message);
            }
        } else {
            throw new RuntimeException("Login Error code : " + i);
        }
    }

    private void connectTo(String str) {
        this.connection.connect(str, 4200);
    }

    private void sendLoginRequest() {
        // Already logged into the app's zone: nothing to send
        if (this.connection.getUser() != null && this.connection.getZoneName().equals("Evnovik")) {
            MainScreenMessage mainScreenMessage = new MainScreenMessage();
            this.router.dispatch(mainScreenMessage);
            return;
        }
        Params params = new Params();
        // Sends only the first 8 characters of the token, or an empty code without one; substring
        // throws on a token shorter than 8.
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
        this.eventBus.removeListener("connection", this);
        this.eventBus.removeListener("connectionLost", this);
        this.eventBus.removeListener("connectionResume", this);
        this.eventBus.removeListener("logout", this);
        this.eventBus.removeListener("login", this);
        this.eventBus.removeListener("loginError", this);
    }

    public void startLogin() {
        // Listeners go on before the connect or send, so the first reply event is already caught.
        registerListeners();
        if (!this.connection.isConnecting()) {
            if (this.connection.isConnected()) {
                // With no user, or a user already in the Evnovik zone, a login is sent; a user in
                // another zone is sent a RetryRequest instead.
                if (this.connection.getUser() == null || this.connection.getZoneName().equals("Evnovik")) {
                    sendLoginRequest();
                    this.loginInProgress = true;
                    return;
                }
                this.connection.send(new RetryRequest());
            } else {
                // A fresh connect starts the address list from its first entry.
                this.serverClient.reset();
                this.connection.connect(this.serverClient.nextAddress(), 4200);
            }
        }
    }

    @Override
    public void onEvent(EventContext eventContext) {
        String name = eventContext.getType();
        switch (name) {
            case "loginError":
                unregisterListeners();
                // Unregister first so that events arriving after the error no longer reach this
                // controller.
                handleLoginError(((Short) eventContext.getParams().get("errorCode")).shortValue());
                return;
            case "logout":
            case "connectionResume":
                sendLoginRequest();
                return;
            case "connection":
                // A failed connection falls through to the connectionLost branch and tries the
                // next address.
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
                // A null or thrown address means no server is left, so login ends with a logout.
                if (str == null) {
                    unregisterListeners();
                    this.router.dispatch(new LogoutMessage());
                    return;
                } else {
                    this.connection.setStatus("retry");
                    String address = str;
                    // The retry is posted rather than run here, so the connect happens outside the
                    // event callback.
                    this.router.post(() -> connectTo(address));
                    return;
                }
            case "login":
                unregisterListeners();
                MainScreenMessage mainScreenMessage = new MainScreenMessage();
                this.router.dispatch(mainScreenMessage);
                return;
            default:
                return;
        }
    }
}

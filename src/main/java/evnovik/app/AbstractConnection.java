package evnovik.app;

/**
 * Drives the connect, register and session-ready sequence, moving through the address book's
 * entries when a connection fails.
 */
public abstract class AbstractConnection implements IEventListener {
    /**
     * addressBook is the connection information manager.
     */
    public final DomainResolver addressBook;

    /**
     * socket is the client used for the server connection.
     */
    public SmartFox socket;

    /**
     * eventBus is an interface for fire/listening to events.
     */
    public final IEventDispatcher eventBus;

    /**
     * dispatcher is responsible for dispatching the events.
     */
    public ResultDispatcher dispatcher;

    public LastKnownIpStore config;

    /**
     * hosts are the settings that name the game server's domain, IP and port.
     */
    public ServiceConfig hosts;

    /**
     * deviceInfo provides runtime information about the player's device.
     */
    public ItemInfo deviceInfo;

    public AbstractConnection(SmartFox socket, IEventDispatcher eventBus, ResultDispatcher dispatcher,
                              LastKnownIpStore config, ItemInfo deviceInfo, ServiceConfig hosts) {
        this.socket = socket;
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.config = config;
        this.deviceInfo = deviceInfo;
        this.hosts = hosts;
        // The address book is built fresh for every connection object, using the settings' host and
        // fallback IP.
        addressBook = new DomainResolver(hosts.getServerDomain(), hosts.getServerIp(), config);
    }

    /**
     * fires up the login sequence
     */
    public void connect() {
        // Listeners are registered before any early return, so events are received even if the
        // socket reports isConnecting().
        subscribeEvents();
        if (socket.isConnecting())
            return;
        if (!socket.isConnected()) {
            // Reset before connecting, so a new login always starts from the first address.
            addressBook.resetFallbackIterator();
            connectTo(addressBook.nextAddress());
        } else if (socket.getUser() == null)
            sendRegister();
        else
            onSessionReady();
    }

    @Override
    public void onEvent(final EventContext event) {
        switch (event.getName()) {
            case "connection":
                if ((Boolean) event.getParams().get("success"))
                    onConnectionSuccess();
                else
                    // a failed attempt is handled like a lost connection: try the next address
                    onConnectionLost();
                break;
            case "connectionResume":
                onConnectionResume();
                break;
            case "connectionLost":
                onConnectionLost();
                break;
            case "login":
                onSessionReady();
                break;
            case "loginError":
                handleErrorCode((Short) event.getParams().get("errorCode"));
                break;
            case "extensionResponse":
                // Listeners are removed before the subclass handles the response, so only the
                // first extension response is processed.
                unsubscribeEvents();
                handleExtensionResponse((ResponseMap) event.getParams().get("params"));
                break;
            default:
                break;
        }
    }

    public abstract void onSessionReady();

    public abstract boolean handleExtensionResponse(ResponseMap params);

    private void onConnectionSuccess() {
        addressBook.markConnected();
        sendRegister();
    }

    /**
     * Only code 100 (not verified) is reported; every other code is ignored.
     */
    public final void handleErrorCode(short errorCode) {
        switch (errorCode) {
            case 100:
                dispatcher.dispatch(new NotVerifiedEvent());
                break;
            default:
                break;
        }
    }

    private void onConnectionResume() {
        onSessionReady();
    }

    private void onConnectionLost() {
        // nextAddress() throwing IllegalStateException is treated the same as having no address
        // left.
        String address = null;
        try {
            address = addressBook.nextAddress();
        } catch (IllegalStateException ignored) {
        }
        if (address == null) {
            // No more addresses: stop listening and report that the connection failed.
            unsubscribeEvents();
            dispatcher.dispatch(new ConnectionFailureEvent());
        } else {
            socket.setStatus("retry");
            String finalAddress = address;
            // The reconnect is posted to the dispatcher rather than run inside the lost-connection
            // callback.
            dispatcher.post(
                    () -> connectTo(finalAddress));
        }
    }

    public final void connectTo(String address) {
        // Every address is dialed on the settings' port (4200).
        socket.connect(address, hosts.getServerPort());
    }

    public final void sendRegister() {
        Params params = new Params();
        // Protocol field "v" is always 6; the other fields come from deviceInfo.
        params.putInt("v", 6);
        params.putString("dev", deviceInfo.getDevice());
        params.putString("cli", deviceInfo.getClient());
        params.putString("devM", deviceInfo.getDeviceModel());
        params.putString("os", deviceInfo.getOs());
        params.putInt("appV", deviceInfo.getAppVersion());

        socket.send(new LoginRequest(
                "",
                "",
                "EvnovikRegister",
                params));
    }

    public final void subscribeEvents() {
        eventBus.addEventListener("connection", this);
        eventBus.addEventListener("connectionResume", this);
        eventBus.addEventListener("connectionLost", this);
        eventBus.addEventListener("login", this);
        eventBus.addEventListener("loginError", this);
        eventBus.addEventListener("extensionResponse", this);
    }

    public final void unsubscribeEvents() {
        eventBus.removeEventListener("connection", this);
        eventBus.removeEventListener("connectionResume", this);
        eventBus.removeEventListener("connectionLost", this);
        eventBus.removeEventListener("login", this);
        eventBus.removeEventListener("loginError", this);
        eventBus.removeEventListener("extensionResponse", this);
    }
}

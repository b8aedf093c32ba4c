package evnovik.app;

/**
 * Drives the connect, register and session-ready sequence, moving through the address book's
 * entries when a connection fails.
 */
public abstract class AbstractConnection implements fq0 {
    /**
     * addressBook is the connection information manager.
     */
    public final AddressBook addressBook;

    /**
     * socket is the client used for the server connection.
     */
    public wq2 socket;

    /**
     * eventBus is an interface for fire/listening to events.
     */
    public final go0 eventBus;

    /**
     * dispatcher is responsible for dispatching the events.
     */
    public ResultDispatcher dispatcher;

    public ConnectionConfig config;

    /**
     * deviceInfo provides runtime information about the player's device.
     */
    public ItemInfo deviceInfo;

    public AbstractConnection(wq2 socket, go0 eventBus, ResultDispatcher dispatcher,
                              ConnectionConfig config, ItemInfo deviceInfo) {
        this.socket = socket;
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.config = config;
        this.deviceInfo = deviceInfo;
        // The address book is built fresh for every connection object, using the given host and
        // fallback IP.
        addressBook = new AddressBook("server.example", "203.0.113.10",config);
    }

    /**
     * fires up the login sequence
     */
    public void connect() {
        // Listeners are registered before any early return, so events are received even if the
        // socket reports K().
        subscribeEvents();
        if (socket.K())
            return;
        if (!socket.isConnected()) {
            // Reset before connecting, so a new login always starts from the first address.
            addressBook.reset();
            connectTo(addressBook.getAddress());
        } else if (socket.d() == null)
            sendRegister();
        else
            onSessionReady();
    }

    @Override
    public void z0(final bd event) {
        switch (event.c()) {
            case "connection":
                if ((Boolean) event.b().get("success"))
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
                handleErrorCode((Short) event.b().get("errorCode"));
                break;
            case "extensionResponse":
                // Listeners are removed before the subclass handles the response, so only the
                // first extension response is processed.
                unsubscribeEvents();
                handleExtensionResponse((vi2) event.b().get("params"));
                break;
            default:
                break;
        }
    }

    public abstract void onSessionReady();

    public abstract boolean handleExtensionResponse(vi2 params);

    private void onConnectionSuccess() {
        addressBook.markConnected();
        sendRegister();
    }

    /**
     * Only code 100 cancels delivery with a login error; every other code is ignored.
     */
    public final void handleErrorCode(short errorCode) {
        switch (errorCode) {
            case 100:
                dispatcher.cancelDelivery(new LoginErrorEvent());
                break;
            default:
                break;
        }
    }

    private void onConnectionResume() {
        onSessionReady();
    }

    private void onConnectionLost() {
        // getAddress() throwing IllegalStateException is treated the same as having no address
        // left.
        String address = null;
        try {
            address = addressBook.getAddress();
        } catch (IllegalStateException ignored) {
        }
        if (address == null) {
            // No more addresses: stop listening and report that the connection failed.
            unsubscribeEvents();
            dispatcher.cancelDelivery(new ConnectionFailedEvent());
        } else {
            socket.h("retry");
            String finalAddress = address;
            // The reconnect is posted to the dispatcher rather than run inside the lost-connection
            // callback.
            dispatcher.post(
                    () -> connectTo(finalAddress));
        }
    }

    public final void connectTo(String address) {
        // Every address is dialed on port 4200.
        socket.r(address, 4200);
    }

    public final void sendRegister() {
        vi2 params = new vi2();
        // Protocol field "v" is always 6; the other fields come from deviceInfo.
        params.putInt("v", 6);
        params.u("dev", deviceInfo.getDevice());
        params.u("cli", deviceInfo.getClient());
        params.u("devM", deviceInfo.getDeviceModel());
        params.u("os", deviceInfo.getOs());
        params.putInt("appV", deviceInfo.getAppVersion());

        socket.T(new k51(
                "",
                "",
                "EvnovikRegister",
                params));
    }

    public final void subscribeEvents() {
        eventBus.a("connection", this);
        eventBus.a("connectionResume", this);
        eventBus.a("connectionLost", this);
        eventBus.a("login", this);
        eventBus.a("loginError", this);
        eventBus.a("extensionResponse", this);
    }

    public final void unsubscribeEvents() {
        eventBus.b("connection", this);
        eventBus.b("connectionResume", this);
        eventBus.b("connectionLost", this);
        eventBus.b("login", this);
        eventBus.b("loginError", this);
        eventBus.b("extensionResponse", this);
    }
}

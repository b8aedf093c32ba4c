package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The server-facing part of the container: the client modules that talk to the game server.
 */
public class ClientCore {
    public final SessionApi sessionApi;

    public ClientCore() {
        this.sessionApi = new PendingSessionApi();
    }

    public SessionApi getSessionApi() {
        return sessionApi;
    }

    /**
     * The payment session until the server link is built: it keeps the listener and the VIP mode, and holds
     * the purchases to validate, answering none of them.
     */
    public static class PendingSessionApi implements SessionApi {
        public Listener listener;
        public final List<String[]> pending = new ArrayList<>();

        @Override
        public void setListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public ModeSetting getMode() {
            return ModeSetting.Auto;
        }

        @Override
        public void sendIabEvent(String data, String signature) {
            pending.add(new String[]{data, signature});
        }
    }
}

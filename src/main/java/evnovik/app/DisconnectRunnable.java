/*
 * Runnable that, when run, logs through the callback host's session that it is disconnecting
 * because it was signed out, with the session's class name first.
 */
package evnovik.app;

public final class DisconnectRunnable implements Runnable {
    public final ViewReadyCallback callback;

    public DisconnectRunnable(ViewReadyCallback viewReadyCallback) {
        this.callback = viewReadyCallback;
    }

    @Override
    public final void run() {
        ClientConnection connection = this.callback.host;
        ClientConnection.getSession(connection).log(ClientConnection.getSession(connection).getClass().getName().concat(" disconnecting because it was signed out."));
    }
}

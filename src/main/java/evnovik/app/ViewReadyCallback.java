/*
 * When notified, posts a DisconnectRunnable wrapping this callback to the handler that ThreadUtil
 * returns for the connection's owner, so the work is queued rather than run inside onReady.
 */
package evnovik.app;

public final class ViewReadyCallback implements ViewReadyListener {
    public final ClientConnection connection;

    public ViewReadyCallback(ClientConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onReady() {
        ThreadUtil.getHandler(this.connection.owner).post(new DisconnectRunnable(this));
    }
}

/*
 * When run, fetches the callback through ConnectionHost.getCallback and delivers a new
 * ConnectionResult built with status code 4.
 */
package evnovik.app;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRunner implements Runnable {
    public final ConnectionHost host;

    public ConnectionFailureRunner(ConnectionHost host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionHost.getCallback(this.host).deliverResult(new ConnectionResult(4));
    }
}
